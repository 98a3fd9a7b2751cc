package app.map.util

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The corners of the map's visible region.
 */
object MapBoundsUtil {

    fun getNorthWestCorner(map: GoogleMap): LatLng {
        val bounds = map.projection.visibleRegion.latLngBounds
        return LatLng(bounds.northeast.latitude, bounds.southwest.longitude)
    }

    fun northEast(map: GoogleMap): LatLng = map.projection.visibleRegion.latLngBounds.northeast

    fun southWest(map: GoogleMap): LatLng = map.projection.visibleRegion.latLngBounds.southwest

    fun getSouthEastCorner(map: GoogleMap): LatLng {
        val bounds = map.projection.visibleRegion.latLngBounds
        return LatLng(bounds.southwest.latitude, bounds.northeast.longitude)
    }
}
