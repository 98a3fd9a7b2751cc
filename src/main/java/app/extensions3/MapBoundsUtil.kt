package app.extensions3

import com.google.android.gms.maps.model.LatLng

fun mc.c_2.getNorthEastCorner(): LatLng {
    val latLngBounds = f().a().latLngBounds
    // Takes latitude from bound b and longitude from bound a.
    return LatLng(latLngBounds.b.latitude, latLngBounds.a.longitude)
}

fun mc.c_2.getSouthWestCorner(): LatLng {
    val latLngBounds = f().a().latLngBounds
    return LatLng(latLngBounds.a.latitude, latLngBounds.b.longitude)
}
