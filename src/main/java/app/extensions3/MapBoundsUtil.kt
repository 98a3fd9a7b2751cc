/*
 * Reads the corners of the map's currently visible region from its projection and copies each
 * corner into a new LatLng.
 */
package app.extensions3

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap

fun GoogleMap.getNorthEastCorner(): LatLng {
    val latLngBounds = projection.visibleRegion.latLngBounds
    // Takes latitude and longitude from bound b.
    return LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
}

fun GoogleMap.getSouthWestCorner(): LatLng {
    val latLngBounds = projection.visibleRegion.latLngBounds
    // Copies the south-west bound in the same way.
    return LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude)
}
