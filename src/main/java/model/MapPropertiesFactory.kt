package model

import app.extensions3.toCoordinates
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import mapmodel.MapProperties

object MapPropertiesFactory {
    /** The map's camera centre, the north-west corner of its visible bounds and its zoom. */
    fun from(map: GoogleMap): MapProperties {
        val bounds = map.projection.visibleRegion.latLngBounds
        return MapProperties(
            center = map.cameraPosition.target.toCoordinates(),
            corner = LatLng(bounds.northeast.latitude, bounds.southwest.longitude).toCoordinates(),
            zoom = map.cameraPosition.zoom,
        )
    }
}
