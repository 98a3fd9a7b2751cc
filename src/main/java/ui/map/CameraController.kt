package ui.map

import android.location.Location
import app.util.LatLngConverter
import app.util.MapBoundsUtil
import app.util.toPix
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.location.Coordinates

internal class CameraController {
    fun moveToLocation(map: mc.c_2, location: Location) {
        val cameraPosition = CameraPosition.a_2().c(LatLng(location.latitude, location.longitude))
            .e(16.7f)
            .a(0.0f)
            .d(0.0f)
            .b()
        map.h(mc.b_2.a(cameraPosition))
    }

    fun animateToLocation(map: mc.c_2, location: Location, zoom: Float?) {
        val builder = CameraPosition.a_2().c(LatLng(location.latitude, location.longitude))
            .a(0.0f)
            .d(0.0f)
        // A null zoom keeps the value read from map.d().b instead of a fixed level.
        if (zoom != null) {
            builder.e(zoom.toFloat())
        } else {
            builder.e(map.d().b)
        }
        val cameraPosition = builder.b()
        map.b(mc.b_2.a(cameraPosition))
    }


    fun animateToLatLngWithOffset(map: mc.c_2, location: LatLng, callback: mc.c_2.a_2? = null) {

        val bounds = MapBoundsUtil.northEast(map)
        val northEast = bounds.a

        val southWest = MapBoundsUtil.southWest(map).a

        val latRange = northEast - southWest

        // The target is shifted below location.a by a quarter of the span between the two corner
        // values; a span of 0.02 gives an offset of 0.005.
        val latitudeWithOffset = location.a - latRange / 4

        val targetPoint = LatLng(latitudeWithOffset, location.b)

        val currentZoom = map.d().b

        // Below 17 the span-based targetPoint is ignored, and a fixed 0.001 offset with 17f is
        // used instead.
        if (currentZoom < 17f) {
            val cameraPosition = CameraPosition.a_2().c(LatLng(location.a - 0.001f, location.b)).e(17f)
                .a(0.0f)
                .d(0.0f)
                .b()
            map.c(mc.b_2.a(cameraPosition), callback)
        } else {
            val cameraPosition = CameraPosition.a_2().c(targetPoint).e(currentZoom).a(0.0f)
                .d(0.0f)
                .b()
            map.c(mc.b_2.a(cameraPosition), callback)
        }
    }

    fun zoomToCluster(map: mc.c_2, vMap: mc.d_2, cluster: ChargingPointsCluster) {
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
    fun zoomToSingleCluster(map: mc.c_2, cluster: ChargingPointsCluster) {
        val currentZoom = map.d().b
        // For example, 15 with one available point gives 16.1, 15 with three gives 17, and 16
        // gives 18.
        val targetZoom = if ((currentZoom < 16F) && (cluster.availableChargingPointsCount <= 1)) 16.1F else currentZoom + 2
        val cameraPosition = CameraPosition.a_2().c(LatLngConverter.toLatLng(cluster.coordinates))
            .e(targetZoom)
            .a(0.0f)
            .d(0.0f)
            .b()
        map.b(mc.b_2.a(cameraPosition))
    }

    /**
     * Zooms into a specified LatLng coordinate in the map.
     *
     * This function adjusts the camera position to zoom into a given LatLng coordinate,
     * increasing the zoom level by 2 and resetting bearing and tilt.
     *
     * @param latLng The geographical coordinates to zoom into.
     */
    fun zoomInToLatLng(map: mc.c_2, latLng: LatLng) {
        val zoom = map.d().b + 2
        map.b(
            mc.b_2.a(
                CameraPosition.a_2().c(latLng)
                    .e(zoom)
                    .a(0.0f)
                    .d(0.0f)
                    .b()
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
    fun fitBoundsToCorners(map: mc.c_2, vMap: mc.d_2, cornerCoordinatesNE: Coordinates, cornerCoordinatesSW: Coordinates) {
        val distance = cornerCoordinatesNE.calculateDistance(cornerCoordinatesSW)
        if (distance < 20) {
            //If corners are too close, zoom in at a set zoom level
            map.b(
                mc.b_2.c(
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
        val bounds = LatLngBounds.x()
            .b(LatLngConverter.toLatLng(updatedCornerCoordinatesNE))
            .b(LatLngConverter.toLatLng(cornerCoordinatesNE))
            .b(LatLngConverter.toLatLng(cornerCoordinatesSW))
            .a()
        val widthPadding = 24.0f // fixed value for left and right padding
        val heightPadding = 64.0f
        // The width loses toPix(24f) on each side, while the height loses toPix(64f) only once.
        val extraOffie: Int = vMap.width - vMap.context.toPix(widthPadding) * 2
        val extraOoffie: Int = vMap.height - vMap.context.toPix(heightPadding)
        // No extra padding is passed because it is already taken out of the width and height
        // above.
        val padding = 0
        val cameraUpdate = mc.b_2.b(bounds, extraOffie, extraOoffie, padding)
        map.b(cameraUpdate)
    }
}
