package app.map.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.norratia.core.model.location.Coordinates

/**
 * Converts between the app's Coordinates and the map's LatLng.
 */
object LatLngConverter {

    fun toLatLng(coordinates: Coordinates): LatLng = LatLng(coordinates.latitude, coordinates.longitude)

    fun toCoordinates(latLng: LatLng): Coordinates = Coordinates(latLng.latitude, latLng.longitude)

    /** Distance in meters along the earth's surface. */
    fun distanceBetween(from: Coordinates, to: Coordinates): Double =
        SphericalUtil.computeDistanceBetween(toLatLng(from), toLatLng(to))

    /** Distance in meters from the phone's location. */
    fun distanceBetween(from: android.location.Location, to: Coordinates): Double =
        distanceBetween(Coordinates(from.latitude, from.longitude), to)
}
