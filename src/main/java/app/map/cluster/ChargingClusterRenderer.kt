/*
 * Draws charging locations on a Google Map through the maps-utils DefaultClusterRenderer. A single
 * location gets a pin showing free/total points, and a group gets a cluster icon showing its total
 * point count. Pin and cluster looks come from the favorite, monitored, opening-hours and
 * selection state read from the injected controllers. Every render callback stores the current
 * camera zoom, and that stored zoom decides whether groups are drawn as clusters at all.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import app.charging.MapFilterController
import app.core.ColorIds
import app.ui.ClusterMarkerFactory
import app.ui.WatermarkRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.charginggroup.OpeningHours
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ClusterStatus
import app.charging.ChargingSelectionViewModel
import app.charging.ChargingPointMonitor
import app.charging.FavoriteChargingPoints
import java.util.concurrent.atomic.AtomicReference
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

class ChargingClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap,
    clusterManager: ClusterManager<ChargingGroupClusterItem>,
    private val mapFilterController: MapFilterController,
    private val favoritesController: FavoriteChargingPoints,
    private val monitoredChargingPointsController: ChargingPointMonitor,
    private val chargingLocationPointController: ChargingSelectionViewModel,
    private val markersBitmapProvider: ClusterMarkerFactory
) : DefaultClusterRenderer<ChargingGroupClusterItem>(context, googleMap, clusterManager) {

    /**
     * Last camera zoom stored by a render callback; it stays null until the first one, and while
     * null no cluster is drawn as a cluster.
     */
    private val selectedClusterZoom: AtomicReference<Double?> = AtomicReference()

    /**
     * Buckets by total charging points rather than item count: two locations with 3 and 4 points
     * give bucket 7.
     */
    override fun getBucket(cluster: Cluster<ChargingGroupClusterItem>): Int {
        return cluster.items.sumOf { it.chargingLocation.chargingPointUUIDS.size }
    }

    /**
     * Uses the bucket value as plain text with no suffix.
     */
    override fun getClusterText(i: Int): String {
        return i.toString()
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ChargingGroupClusterItem>): Boolean {
        val selectedZoom: Double? = selectedClusterZoom.get()
        // A group is drawn as a cluster only once a zoom is stored, it holds at least two
        // locations and the zoom is below 19: at zoom 18.5 three items cluster, at 19 each shows
        // its own pin.
        return selectedZoom != null && cluster.items.size > 1 && selectedZoom < 19
    }

    override fun onBeforeClusterItemRendered(item: ChargingGroupClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        updateMapZoom()
        val chargingGroup = item.chargingLocation
        val isFavorite = favoritesController.isChargingGroupV2Favorite(chargingGroup)
        val isMonitored = monitoredChargingPointsController.isChargingGroupV2Monitored(chargingGroup)
        val is24H = chargingGroup.isOpen == OpeningHours.ALWAYS_OPEN
        // 24-hour locations count as open as well, so isOpen holds for both ALWAYS_OPEN and
        // CURRENTLY_OPEN.
        val isOpen = chargingGroup.isOpen == OpeningHours.ALWAYS_OPEN || chargingGroup.isOpen == OpeningHours.CURRENTLY_OPEN

        val selectedLocation = chargingLocationPointController.getSelectedLocation()
        // Selection is decided by the group's equals, and it is false when no location is
        // selected.
        val isSelected = selectedLocation?.chargingLocation == chargingGroup

        // Availability is passed as availablePoints > 0, so a location with 0 free points gets the
        // unavailable state.
        val status = ChargingPinState.from(
            chargingGroup.availablePoints > 0,
            isMonitored,
            isFavorite,
            chargingGroup.isFastCharger,
            false
        )

        val unselectedBitmap = markersBitmapProvider.createPinBitmap(
            isSelected,
            false,
            is24H,
            isOpen,
            status,
        )
        // Overlays free over total points on the pin, so 2 free of 6 reads "2/6".
        val marker: Bitmap = WatermarkRenderer.drawTextWatermark(
            context,
            unselectedBitmap,
            "${chargingGroup.availablePoints}/${chargingGroup.allPoints}",
            ColorIds.markerTextColor,
            false,
            isSelected
        )

        // The fixed title marks the marker as a charging location, and the snippet holds the
        // group's hashCode as text.
        markerOptions
            .title("CHARGING_LOCATION")
            .snippet("${item.chargingLocation.hashCode()}")
            .icon(BitmapDescriptorFactory.fromBitmap(marker))
    }

    override fun onClusterItemRendered(clusterItem: ChargingGroupClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        updateMapZoom()
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ChargingGroupClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        updateMapZoom()
        val list = cluster.items
        // The cluster marker sits at the plain mean of its items' coordinates, so latitudes 50.0
        // and 50.2 place it at 50.1.
        val avgLatitude = list.map { it.chargingLocation.coordinates.latitude }.average()
        val avgLongitude = list.map { it.chargingLocation.coordinates.longitude }.average()
        val favorite = list.any { favoritesController.isChargingGroupV2Favorite(it.chargingLocation) }
        // Despite its name, this is true when any location in the cluster has at least one free
        // point.
        val monitored = list.any { it.chargingLocation.availablePoints > 0 }
        val status = ClusterStatus.create(
            favorite,
            monitored
        )
        // The label counts all points, free or not, so locations with 4 and 6 points show "10".
        val allPoints = list.sumOf { it.chargingLocation.allPoints }
        val clusterBitmap = WatermarkRenderer.drawCenteredText(
            markersBitmapProvider.getClusterBitmap(status),
            allPoints.toString(),
            context)
        // A cluster whose locations total 0 points gets an invisible marker.
        markerOptions
            .position(LatLng(avgLatitude, avgLongitude))
            .icon(BitmapDescriptorFactory.fromBitmap(clusterBitmap))
            .visible(allPoints > 0)
    }

    override fun onClusterRendered(cluster: Cluster<ChargingGroupClusterItem>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        updateMapZoom()
    }

    /**
     * shouldRenderAsCluster sees the zoom stored by the most recent render callback, not a fresh
     * camera read.
     */
    private fun updateMapZoom() {
        selectedClusterZoom.set(googleMap.cameraPosition.zoom.toDouble())
    }
}
