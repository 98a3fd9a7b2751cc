package app.extensions3

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap

fun GoogleMap.getNorthEastCorner(): LatLng {
    val latLngBounds = projection.visibleRegion.latLngBounds
    // Takes latitude from bound b and longitude from bound a.
    return LatLng(latLngBounds.northeast.latitude, latLngBounds.southwest.longitude)
}

fun GoogleMap.getSouthWestCorner(): LatLng {
    val latLngBounds = projection.visibleRegion.latLngBounds
    return LatLng(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude)
}
