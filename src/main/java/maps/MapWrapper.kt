package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The map the map screen draws on: the Google map, with the members the app's map code calls.
 */
class MapWrapper(val googleMap: GoogleMap) {

    val cameraPosition: CameraPosition
        get() = googleMap.cameraPosition

    fun addMarker(markerOptions: MarkerOptions): Marker? = googleMap.addMarker(markerOptions)

    /** 1 = default, 2 = satellite, 3 = terrain, as GoogleMap's MAP_TYPE_* values. */
    fun getMapType(): Int = googleMap.mapType

    fun setMapType(mapType: Int) {
        googleMap.mapType = mapType
    }
}
