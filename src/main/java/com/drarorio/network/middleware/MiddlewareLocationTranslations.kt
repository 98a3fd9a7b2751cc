/*
 * Translates locations between the domain model and the network charging-point model in both
 * directions. It also turns nullable network coordinates into domain Coordinates.
 */
package com.drarorio.network.middleware

import app.strings.escapeUnsafe
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointCoordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation

object MiddlewareLocationTranslations {

    /**
     * The outbound copy passes the address, city, postal code and country through unchanged; only
     * the inbound path escapes text.
     */
    fun toServerLocation(location: Location): NetworkChargingPointLocation {
        return NetworkChargingPointLocation(
            location.address, location.city, location.postalCode, location.country,
            NetworkChargingPointCoordinates(location.coordinates.latitude, location.coordinates.longitude)
        )
    }

    /**
     * A null input gives null, so callers must handle a missing position.
     */
    fun toCoordinates(coordinates: NetworkChargingPointCoordinates?): Coordinates? {
        return if (coordinates != null) Coordinates(coordinates.latitude, coordinates.longitude) else null
    }

    /**
     * Returns null unless both latitude and longitude are present, even if the address fields are
     * filled. Address, city and country pass through escapeUnsafe, while postalCode is copied
     * as-is.
     */
    fun fromServerLocation(location: NetworkChargingPointLocation?): Location? =
        location?.coordinates?.latitude?.let { location.coordinates?.longitude?.let { it1 ->
            Location(
                coordinates = Coordinates(it, it1),
                address = location.address?.escapeUnsafe(),
                city = location.city?.escapeUnsafe(),
                postalCode = location.postalCode,
                country = location.country?.escapeUnsafe(),
            )
        } }
}
