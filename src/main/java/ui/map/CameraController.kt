package ui.map

import android.location.Location
import app.map.util.LatLngConverter
import app.map.util.MapBoundsUtil
import app.extensions3.dpToPx as toPix
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.location.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

class CameraController {
    fun moveToLocation(map: GoogleMap, location: Location) {
        val cameraPosition = CameraPosition.builder().target(LatLng(location.latitude, location.longitude))
            .zoom(16.7f)
            .bearing(0.0f)
            .tilt(0.0f)
            .build()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    fun animateToLocation(map: GoogleMap, location: Location, zoom: Float?) {
        val builder = CameraPosition.builder().target(LatLng(location.latitude, location.longitude))
            .bearing(0.0f)
            .tilt(0.0f)
        // A null zoom keeps the value read from map.cameraPosition.zoom instead of a fixed level.
        if (zoom != null) {
            builder.zoom(zoom.toFloat())
        } else {
            builder.zoom(map.cameraPosition.zoom)
        }
        val cameraPosition = builder.build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    fun animateToLatLngWithOffset(map: GoogleMap, location: LatLng, callback: GoogleMap.CancelableCallback? = null) {

        val bounds = MapBoundsUtil.northEast(map)
        val northEast = bounds.latitude

        val southWest = MapBoundsUtil.southWest(map).latitude

        val latRange = northEast - southWest

        // The target is shifted below location.latitude by a quarter of the span between the two corner
        // values; a span of 0.02 gives an offset of 0.005.
        val latitudeWithOffset = location.latitude - latRange / 4

        val targetPoint = LatLng(latitudeWithOffset, location.longitude)

        val currentZoom = map.cameraPosition.zoom

        // Below 17 the span-based targetPoint is ignored, and a fixed 0.001 offset with 17f is
        // used instead.
        if (currentZoom < 17f) {
            val cameraPosition = CameraPosition.builder().target(LatLng(location.latitude - 0.001f, location.longitude)).zoom(17f)
                .bearing(0.0f)
                .tilt(0.0f)
                .build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), callback)
        } else {
            val cameraPosition = CameraPosition.builder().target(targetPoint).zoom(currentZoom).bearing(0.0f)
                .tilt(0.0f)
                .build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), callback)
        }
    }

    fun zoomToCluster(map: GoogleMap, vMap: MapView, cluster: ChargingPointsCluster) {
            // The fallback runs only when a corner is null, because fitBoundsToCorners returns
            // Unit and never null.
            cluster.cornerCoordinatesNE?.let { ne ->
                cluster.cornerCoordinatesSW?.let { sw ->
                    fitBoundsToCorners(map, vMap, ne, sw)
                } ?: zoomToSingleCluster(map, cluster)
            } ?: zoomToSingleCluster(map, cluster)
    }

    /**
     * Zooms in to a single cluster in the map.
     *
     * Below zoom level 16 with at most one available charging point the camera goes to zoom level 16.1,
     * otherwise the zoom level is increased by 2.
     */
    fun zoomToSingleCluster(map: GoogleMap, cluster: ChargingPointsCluster) {
        val currentZoom = map.cameraPosition.zoom
        // For example, 15 with one available point gives 16.1, 15 with three gives 17, and 16
        // gives 18.
        val targetZoom = if ((currentZoom < 16F) && (cluster.availableChargingPointsCount <= 1)) 16.1F else currentZoom + 2
        val cameraPosition = CameraPosition.builder().target(LatLngConverter.toLatLng(cluster.coordinates))
            .zoom(targetZoom)
            .bearing(0.0f)
            .tilt(0.0f)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Zooms into a specified LatLng coordinate in the map.
     *
     * This function adjusts the camera position to zoom into a given LatLng coordinate,
     * increasing the zoom level by 2 and resetting bearing and tilt.
     *
     * @param latLng The geographical coordinates to zoom into.
     */
    fun zoomInToLatLng(map: GoogleMap, latLng: LatLng) {
        val zoom = map.cameraPosition.zoom + 2
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(latLng)
                    .zoom(zoom)
                    .bearing(0.0f)
                    .tilt(0.0f)
                    .build()
            )
        )
    }

    /**
     * Adjusts the map camera to fit the bounds defined by two corner coordinates.
     *
     * If the distance between the corners is less than 20, the function centers the map on the midpoint
     * between the corners with a preset zoom level of 17.0.
     *
     * Otherwise, it builds a bounding box that includes both corners, extended to the north, and fits the camera
     * to it within the map view reduced by fixed paddings.
     */
    fun fitBoundsToCorners(map: GoogleMap, vMap: MapView, cornerCoordinatesNE: Coordinates, cornerCoordinatesSW: Coordinates) {
        val distance = cornerCoordinatesNE.calculateDistance(cornerCoordinatesSW)
        if (distance < 20) {
            //If corners are too close, zoom in at a set zoom level
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLngConverter.toLatLng(
                        cornerCoordinatesNE.calculateCoordinateBetween(
                            cornerCoordinatesSW
                        )
                    ), 17.0f
                )
            )
            // Returning here skips the bounds fit, which only runs for corners at least 20 apart.
            return
        }

        // With NE latitude 52.10 and SW latitude 52.00 the extra corner sits at 52.12; longitude
        // is unchanged.
        val updatedCornerCoordinatesNE = Coordinates(
            cornerCoordinatesNE.latitude + (cornerCoordinatesNE.latitude - cornerCoordinatesSW.latitude) * 0.2,
            cornerCoordinatesNE.longitude,
        )
        // Create bounds based on NE and SW corners, extended north by a fifth of the latitude span
        val bounds = LatLngBounds.builder()
            .include(LatLngConverter.toLatLng(updatedCornerCoordinatesNE))
            .include(LatLngConverter.toLatLng(cornerCoordinatesNE))
            .include(LatLngConverter.toLatLng(cornerCoordinatesSW))
            .build()
        val widthPadding = 24.0f // fixed value for left and right padding
        val heightPadding = 64.0f
        // The width loses toPix(24f) on each side, while the height loses toPix(64f) only once.
        val boundsWidth: Int = vMap.width - vMap.context.toPix(widthPadding) * 2
        val boundsHeight: Int = vMap.height - vMap.context.toPix(heightPadding)
        // No extra padding is passed because it is already taken out of the width and height
        // above.
        val padding = 0
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, boundsWidth, boundsHeight, padding)
        map.animateCamera(cameraUpdate)
    }
}
