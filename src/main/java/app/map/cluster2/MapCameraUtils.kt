/*
 * Moves a GoogleMap camera to show a charging-points cluster with animation. If the cluster has
 * both corner coordinates, the camera fits those bounds. Otherwise it zooms in on the cluster
 * centre.
 */
package app.map.cluster2

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.location.Coordinates
import app.extensions3.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class MapCameraUtils {

    /**
     * Converts dp to pixels and truncates toward zero, so at density 2.75, 24dp gives 66 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun moveCameraToCluster(
        map: GoogleMap,
        parentView: View,
        cluster: ChargingPointsCluster
    ) {
        val coordinatesNE = cluster.cornerCoordinatesNE
        val coordinatesSW = cluster.cornerCoordinatesSW
        if (coordinatesNE != null && coordinatesSW != null) {
            moveCameraToBounds(map, parentView, coordinatesNE, coordinatesSW)
        } else {
            moveCameraToCenter(map, cluster)
        }
    }

    fun moveCameraToCenter(
        map: GoogleMap,
        cluster: ChargingPointsCluster
    ) {
        // The target zoom depends on the current zoom and availability. At zoom 10 with at most
        // one available point, it jumps to 14.1. At zoom 10 with five available, it moves to 12.
        // At zoom 15, it always adds 2. Bearing and tilt are reset to 0.
        val zoom = map.cameraPosition.zoom
        val cameraZoom = when {
            zoom < 14f && cluster.availableChargingPointsCount <= 1 -> {
                14.1f
            }
            else -> {
                zoom + 2
            }
        }
        val cameraPosition = CameraPosition.builder()
            .target(cluster.coordinates.toLatLng())
            .zoom(cameraZoom)
            .bearing(0f)
            .tilt(0f)
            .build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        map.animateCamera(cameraUpdate)
    }

    fun moveCameraToBounds(
        map: GoogleMap,
        parentView: View,
        cornerCoordinatesNE: Coordinates,
        cornerCoordinatesSW: Coordinates
    ) {
        // Corners closer than 20 (in the units calculateDistance returns) are shown at a fixed
        // zoom of 17, centred between them, instead of being fitted as bounds.
        val distance = cornerCoordinatesNE.calculateDistance(cornerCoordinatesSW)
        if (distance < 20) {
            // if distance is few meters then bounds don't make sense
            val coordinate = cornerCoordinatesNE.calculateCoordinateBetween(cornerCoordinatesSW)
            val zoomLevel = 17f
            val positionUpdate = CameraUpdateFactory.newLatLngZoom(coordinate.toLatLng(), zoomLevel)
            map.animateCamera(positionUpdate)
        } else {
            // we intentionally enlarge the range of coverage
            // fake1 coordinates extend the bounds to the north of the NE corner
            val fake1 = Coordinates(
                (cornerCoordinatesNE.latitude + (cornerCoordinatesNE.latitude - cornerCoordinatesSW.latitude) * 0.2),
                (cornerCoordinatesNE.longitude)
            )
            // Fake1 adds 20% of the latitude span north of the NE corner, so with NE latitude 50.0
            // and SW 49.0 the bounds reach 50.2. This leaves room above the top markers.
            val bounds = LatLngBounds.builder()
                .include(fake1.toLatLng())
                .include(cornerCoordinatesNE.toLatLng())
                .include(cornerCoordinatesSW.toLatLng())
                .build()
            // The bounds are fitted into the view width less 24dp on each side and the height less
            // 64dp, with zero extra padding.
            val cameraUpdate =
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    parentView.width - dpToPx(parentView.context, 24f) * 2,
                    parentView.height - dpToPx(parentView.context,64f),
                    0
                )
            map.animateCamera(cameraUpdate)
        }
    }

    companion object
}
