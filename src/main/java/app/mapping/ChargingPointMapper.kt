/*
 * Converts Google autocomplete results and charging-point search responses into core domain
 * models, replacing missing strings with empty text, missing ids with 0 and missing lists with
 * empty collections. toSearchChargingPoint builds the result from the per-field mappers for name
 * matches, connectors and price sets. Address, city and postal code are picked by looking only at
 * the first type of each address component.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.core.model.search.DisplayNameMatch
import com.norratia.core.model.search.SearchChargingPoint
import com.norratia.core.model.search.StructuredFormatting
import com.norratia.incharge.core.network.model.googleapi.GoogleNetworkDisplayNameMatch
import com.norratia.incharge.core.network.model.googleapi.GoogleNetworkStructuredFormatting
import com.norratia.incharge.core.network.model.googleapi.NetworkPlacesAutocompleteResult
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchConnector
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace
import com.norratia.incharge.core.network.model.search.NetworkDisplayNameMatch

fun GoogleNetworkStructuredFormatting.toStructuredFormatting(): StructuredFormatting {
    return StructuredFormatting(
        mainText = mainText ?: "",
        mainTextMatchedSubstrings = mainTextMatchedSubstrings?.map { it.toDisplayNameMatch() }
            ?: emptyList(),
        secondaryText = secondaryText ?: ""
    )
}

fun GoogleNetworkDisplayNameMatch.toDisplayNameMatch(): DisplayNameMatch {
    return DisplayNameMatch(
        offset = offset,
        length = length
    )
}

fun NetworkDisplayNameMatch.toDisplayNameMatch(): DisplayNameMatch {
    return DisplayNameMatch(
        offset = offset,
        length = length
    )
}

/**
 * The address joins the route and the street number as "street number", so route "Main St" with
 * street_number "12" gives "Main St 12". A route without a number gives just the street. A missing
 * route gives null even when a number exists.
 */
fun NetworkPlacesAutocompleteResult.toLocation(): Location {
    return Location(
        coordinates = Coordinates(
            latitude = geometry.location.lat,
            longitude = geometry.location.lng
        ),
        address = addressComponents.find { component ->
            val type = component.types.getOrNull(0)
            // Only the first entry of types is checked, so a component that lists "route" in a
            // later position is not matched.
            type == "route"
        }?.shortName?.let { street ->
            addressComponents.find { component ->
                component.types.getOrNull(0) == "street_number"
            }?.shortName?.let { number ->
                "$street $number"
            } ?: street
        },
        city = addressComponents.find { component ->
            val type = component.types.getOrNull(0)
            // The first component matching either type wins, in list order; locality is not
            // preferred over administrative_area_level_3.
            type == "locality" || type == "administrative_area_level_3"
        }?.shortName,
        postalCode = addressComponents.find { component ->
            val type = component.types.getOrNull(0)
            // As with the other fields, the first component in list order wins, and null is
            // returned when none matches.
            type == "postal_code" || type == "postal_code_prefix"
        }?.shortName
    )
}

/**
 * Returns null unless both power and plug type are present; the id is always -1L here.
 */
fun NetworkChargingPointSearchConnector.toConnectorNew(): ConnectorNew? {
    // Copying the properties into locals lets the null checks smart-cast them for the constructor
    // call.
    val power = this.power
    val pluginType = this.pluginType
    return if (power != null && pluginType != null) {
        ConnectorNew(
            id = -1L,
            power = power,
            plugType = pluginType.toPlugType(),
        )
    } else {
        null
    }
}

fun NetworkChargingPointSearchTrace.toSearchChargingPoint(): SearchChargingPoint {
    val chargingPointId = this.chargingPointId ?: 0L
    val stationId = this.stationId ?: 0L
    val uuid = this.uuid ?: ""
    val stationName = this.stationName ?: ""
    val displayName = this.displayName ?: ""
    val displayNameMatches = this.displayNameMatches?.map { it.toDisplayNameMatch() } ?: emptyList()
    val location = this.location.toLocation()
    val status = this.status.toChargingPointStatus()
    val timeBasedPriceSet = this.timeBasedPriceSet.toTimeBasePriceSet()
    // Connectors lacking power or plug type are dropped, and toSet merges equal connectors, so the
    // set can be smaller than the response list.
    val connectors = this.connectors?.mapNotNull {
        it.toConnectorNew()
    }?.toSet() ?: emptySet()

    return SearchChargingPoint(
        chargingPointId = chargingPointId,
        stationId = stationId,
        uuid = uuid,
        stationName = stationName,
        displayName = displayName,
        displayNameMatches = displayNameMatches,
        status = status,
        location = location,
        connectors = connectors,
        timeBasedPriceSet = timeBasedPriceSet,
    )
}
