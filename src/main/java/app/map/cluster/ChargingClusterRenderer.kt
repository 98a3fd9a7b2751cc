package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import app.app.charging.MapFilterController
import app.core.ColorIds
import app.ui.ClusterMarkerFactory
import app.ui.WatermarkRenderer
import bg.f_2
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.charginggroup.OpeningHours
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ClusterStatus
import app.charging.ChargingSelectionViewModel
import app.charging.ChargingPointMonitor
import app.charging.FavoriteChargingPoints
import java.util.concurrent.atomic.AtomicReference

class ChargingClusterRenderer(
    private val context: Context,
    private val googleMap: mc.c_2,
    clusterManager: zf.c_2<ChargingGroupClusterItem>,
    private val mapFilterController: MapFilterController,
    private val favoritesController: FavoriteChargingPoints,
    private val monitoredChargingPointsController: ChargingPointMonitor,
    private val chargingLocationPointController: ChargingSelectionViewModel,
    private val markersBitmapProvider: ClusterMarkerFactory
) : f_2<ChargingGroupClusterItem>(context, googleMap, clusterManager) {

    /**
     * Rewritten by every render callback. It stays null until the first one, and until then b0
     * returns false.
     */
    private val selectedClusterZoom: AtomicReference<Double?> = AtomicReference()

    override fun I(cluster: zf.a_2<ChargingGroupClusterItem>): Int {
        // Counts charge points, not groups. For example, groups with 2 and 3 UUIDs give 5.
        return cluster.b().sumOf { it.chargingLocation.chargingPointUUIDS.size }
    }

    override fun J(i: Int): String {
        return i.toString()
    }

    override fun b0(cluster: zf.a_2<ChargingGroupClusterItem>): Boolean {
        val selectedZoom: Double? = selectedClusterZoom.get()
        // True only with a stored value below 19 and at least two items. For example, 18.5 with
        // three items is true, while 19.0 or a single item is false.
        return selectedZoom != null && cluster.b().size > 1 && selectedZoom < 19
    }

    override fun U(item: ChargingGroupClusterItem, markerOptions: oc.d_2) {
        super.U(item, markerOptions)
        updateMapZoom()
        val chargingGroup = item.chargingLocation
        val isFavorite = favoritesController.isChargingGroupV2Favorite(chargingGroup)
        val isMonitored = monitoredChargingPointsController.isChargingGroupV2Monitored(chargingGroup)
        // is24H needs ALWAYS_OPEN. isOpen also accepts CURRENTLY_OPEN, so every 24-hour group also
        // counts as open.
        val is24H = chargingGroup.isOpen() == OpeningHours.ALWAYS_OPEN
        val isOpen = chargingGroup.isOpen() == OpeningHours.ALWAYS_OPEN || chargingGroup.isOpen() == OpeningHours.CURRENTLY_OPEN

        val selectedLocation = chargingLocationPointController.getSelectedLocation()
        // With no selection, the left side is null and the group is never selected.
        val isSelected = selectedLocation?.chargingLocation == chargingGroup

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
        // Label is available over total points, for example "3/5".
        val marker: Bitmap = WatermarkRenderer.instance.drawTextWatermark(
            context,
            unselectedBitmap,
            "${chargingGroup.availablePoints}/${chargingGroup.allPoints}",
            ColorIds.markerTextColor,
            false,
            isSelected
        )

        markerOptions
            .H0("CHARGING_LOCATION")
            .G0("${item.chargingLocation.hashCode()}")
            .B0(oc.b_2.a(marker))
    }

    override fun W(clusterItem: ChargingGroupClusterItem, marker: oc.c_2) {
        super.W(clusterItem, marker)
        updateMapZoom()
    }

    override fun V(cluster: zf.a_2<ChargingGroupClusterItem>, markerOptions: oc.d_2) {
        super.V(cluster, markerOptions)
        updateMapZoom()
        val list = cluster.b()
        // The marker sits at the mean coordinate. For example, latitudes 52.0 and 52.2 give 52.1.
        val avgLatitude = list.map { it.chargingLocation.coordinates.latitude }.average()
        val avgLongitude = list.map { it.chargingLocation.coordinates.longitude }.average()
        val favorite = list.any { favoritesController.isChargingGroupV2Favorite(it.chargingLocation) }
        // True when any group in the cluster has a free point.
        val monitored = list.any { it.chargingLocation.availablePoints > 0 }
        val status = ClusterStatus.create(
            favorite,
            monitored
        )
        val allPoints = list.sumOf { it.chargingLocation.allPoints }
        val clusterBitmap = WatermarkRenderer.instance.drawCenteredText(
            markersBitmapProvider.getClusterBitmap(status),
            allPoints.toString(),
            context)
        // The last argument is false when the cluster holds no points at all.
        markerOptions
            .F0(LatLng(avgLatitude, avgLongitude))
            .B0(oc.b_2.a(clusterBitmap))
            .I0(allPoints > 0)
    }

    override fun Y(cluster: zf.a_2<ChargingGroupClusterItem>, marker: oc.c_2) {
        super.Y(cluster, marker)
        updateMapZoom()
    }

    private fun updateMapZoom() {
        selectedClusterZoom.set(googleMap.d().b.toDouble())
    }
}
