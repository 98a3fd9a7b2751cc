/*
 * Captures a GoogleMap camera's zoom and the visible region's north-west and south-east corners as
 * app Coordinates.
 */
package app.map.camera

import app.map.util.LatLngConverter
import app.map.util.MapBoundsUtil
import com.norratia.core.model.location.Coordinates
import com.google.android.gms.maps.GoogleMap

data class MapCameraParams(var zoom: Float, val cornerNW: Coordinates, val cornerSE: Coordinates) {

    companion object {
        /**
         * Reads the map's live camera and visible region, so it must run where GoogleMap may be
         * accessed, the main thread.
         */
        fun fromMap(map: GoogleMap): MapCameraParams {
            return MapCameraParams(
                map.cameraPosition.zoom,
                LatLngConverter.toCoordinates(MapBoundsUtil.getNorthWestCorner(map)),
                LatLngConverter.toCoordinates(MapBoundsUtil.getSouthEastCorner(map)),
            )
        }
    }
}
