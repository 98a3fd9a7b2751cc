/*
 * Converts between Maps LatLng, Coordinates and Android Location, and measures distances between
 * points in whole metres.
 */
package app.extensions3

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.location.Coordinates

fun LatLng.toCoordinates(): Coordinates = Coordinates(latitude, longitude)

fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

fun Coordinates.toLocation(): Location =
    Location("").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }

fun Coordinates.distanceBetween(destination: Coordinates): Int {
    // Location.distanceBetween writes the distance in metres into results[0], overwriting the
    // starting value; toInt then truncates the fraction.
    val results = floatArrayOf(1.0f)

    Location.distanceBetween(
        latitude,
        longitude,
        destination.latitude,
        destination.longitude,
        results
    )

    return results[0].toInt()
}

/**
 * distanceTo returns metres as a float, which is truncated to an Int.
 */
fun Location.distanceToCoordinates(coordinates: Coordinates) = this.distanceTo(coordinates.toLocation()).toInt()
