/*
 * Draws charging map markers on a MapWrapper. Cluster markers carry a bitmap with a count label.
 * Charging point pins get a bitmap reflecting availability, monitoring, favorite, fast-charging,
 * active-session and opening-hours state. Each added marker is kept in one of two sets so clusters
 * and points can later be removed in bulk. Marker titles mark the kind, and snippets carry the
 * cluster count or the upper-cased point UUID.
 */
package app.charging

import android.app.Application
import app.ui.ClusterMarkerFactory
import app.ui.WatermarkRenderer
import com.drarorio.domain.model.SelectedChargingLocation
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.toremove.WattsValue
import maps.MapWrapper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.truncate

/**
 * Renders map markers (cluster, selected location, charging point) to the map.
 * Separates marker rendering logic from controller orchestration.
 */
class MapMarkerRenderer(
    private val application: Application,
    private val markersBitmapProvider: ClusterMarkerFactory,
    private val mapFilterController: app.charging.MapFilterController,
    private val favoritesController: app.charging.FavoriteChargingPoints,
    private val monitoredChargingPointsController: app.charging.ChargingPointMonitor,
    private val chargingSessionController: app.charging.ChargingSessionController
) {
    private var selectedMarker: Marker? = null
    /**
     * Only markers the map actually returned are tracked; a null from addMarker leaves nothing to
     * remove later.
     */
    private val clusterMarkers: MutableSet<Marker> = HashSet()
    private val pointMarkers: MutableSet<Marker> = HashSet()

    /**
     * Add a cluster marker to the map.
     */
    fun addClusterMarker(
        map: MapWrapper,
        cluster: ChargingPointsCluster
    ) {
        val pos = LatLng(
            cluster.coordinates.latitude,
            cluster.coordinates.longitude
        )
        // The label is drawn centered over the factory's cluster bitmap; for example, 1500 points
        // read 1.5k.
        val chargingPointsText = formatClusterLabel(cluster)
        val clusterBitmap = WatermarkRenderer.drawCenteredText(
            markersBitmapProvider.createClusterBitmap(cluster),
            chargingPointsText,
            application
        )

        // The title tells clusters from points, and the snippet holds the full count even when the
        // label is shortened.
        val markerOptions = MarkerOptions()
            .position(pos)
            .title("CLUSTER")
            .snippet(cluster.chargingPointsCount.toString())
            .icon(BitmapDescriptorFactory.fromBitmap(clusterBitmap))

        val marker = map.addMarker(markerOptions)

        if (marker != null) {
            clusterMarkers.add(marker)
        }
    }

    fun addSelectedLocationMarker(
        map: MapWrapper,
        selectedChargingLocation: SelectedChargingLocation
    ) {
        // No marker is drawn for the selected location.
    }

    /**
     * Add a charging point marker to the map.
     */
    fun addChargingPointMarker(
        map: MapWrapper,
        selectedChargingPoint: ChargingPointNew
    ) {
        val pos = LatLng(
            selectedChargingPoint.coordinates.latitude,
            selectedChargingPoint.coordinates.longitude
        )

        val power = selectedChargingPoint.power
        // Matched against active sessions by the point's UUID.
        val isCharging = chargingSessionController.hasStartedSessionAt(selectedChargingPoint.uuid)
        val isAvailable = selectedChargingPoint.status == ChargingPointStatus.AVAILABLE
        val isMonitored =
            monitoredChargingPointsController.isChargingPointMonitored(selectedChargingPoint)
        val isFavorite = favoritesController.isPointFavorite(selectedChargingPoint)
        // Fast charging is judged from the point's power through WattsValue.
        val isFast = WattsValue(power).isFastCharger()
        val isOpened24h = selectedChargingPoint.isOpened24h()
        val isOpenedNow = selectedChargingPoint.isOpenedNow()
        val hasOpeningTimes = selectedChargingPoint.openingTimes != null

        // The five status flags are passed to ChargingPinState.from in the order available,
        // monitored, favorite, fast, charging.
        val icon = markersBitmapProvider.createPinBitmap(
            true,
            hasOpeningTimes,
            isOpened24h,
            isOpenedNow,
            ChargingPinState.from(isAvailable, isMonitored, isFavorite, isFast, isCharging)
        )

        val markerOptions = MarkerOptions()
            .position(pos)
            .title("CHARGING_POINT")
            .snippet(selectedChargingPoint.uuid.toString().uppercase())
            .icon(BitmapDescriptorFactory.fromBitmap(icon))

        val marker = map.addMarker(markerOptions)

        if (marker != null) {
            pointMarkers.add(marker)
        }
    }

    /**
     * Clear the selected marker.
     */
    fun clearSelectedMarker() {
        // Clearing the selection also removes every cluster marker, while point markers stay on
        // the map.
        clearClusterMarkers()
        selectedMarker?.remove()
        selectedMarker = null
    }

    /**
     * Remove all cluster markers.
     */
    private fun clearClusterMarkers() {
        clusterMarkers.forEach { it.remove() }
        clusterMarkers.clear()
    }

    /**
     * Remove all point markers.
     */
    fun clearPointMarkers() {
        // Each marker is removed from the map before the set is emptied, so none is left behind
        // untracked.
        pointMarkers.forEach { it.remove() }
        pointMarkers.clear()
    }

    /**
     * Format cluster text for display.
     * Counts above 999 are shown in thousands with a "k" suffix.
     */
    private fun formatClusterLabel(cluster: ChargingPointsCluster): String {
        if (cluster.chargingPointsCount > 999) {
            // Dividing by 100, truncating and dividing by 10 keeps one decimal rounded down. For
            // example, 12345 gives 123.45, then 123, then 12.3, so the label is 12.3k; 1000 gives
            // 1.0k and 1999 gives 1.9k.
            val countK = truncate(cluster.chargingPointsCount.toDouble() / 100) / 10
            return countK.toString() + "k"
        }
        // Counts up to 999 show as plain digits.
        return cluster.chargingPointsCount.toString()
    }

    companion object
}
