/*
 * Maps a network location into the core Location, capitalising the first letter of the address,
 * city and country while leaving postalCode as it is.
 */
package app.mapping

import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.location.Location
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointLocation
import java.util.Locale

fun NetworkChargingPointLocation.toLocation(): Location = Location(
    coordinates = Coordinates(latitude = coordinates.latitude, longitude = coordinates.longitude),
    address = address?.capitalizeFirst(),
    city = city?.capitalizeFirst(),
    postalCode = postalCode,
    country = country?.capitalizeFirst(),
)

/**
 * "amsterdam" becomes "Amsterdam". An empty string is returned unchanged, and only a lowercase
 * first character is changed. titlecase uses the device's default locale and returns a String, so
 * the result can differ between locales and can be longer than one character.
 */
private fun String.capitalizeFirst(): String {
    if (isEmpty()) return this

    val firstChar = first()
    val first = if (firstChar.isLowerCase()) {
        firstChar.titlecase(Locale.getDefault())
    } else {
        firstChar.toString()
    }
    return first + substring(1)
}
