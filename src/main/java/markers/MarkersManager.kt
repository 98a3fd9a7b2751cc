package markers

import android.content.Context
import app.extensions3.toLatLng
import app.map.cluster2.ClusterRenderer
import app.map.cluster2.MarkerBitmapProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import mapmodel.ChargingGroupMarker
import mapmodel.MapState

/**
 * Draws the map prototype's state: each backend cluster as a "CLUSTER" marker with its count (its
 * snippet is the cluster's hash code), charging groups through the map's cluster manager.
 */
class MarkersManager(private val context: Context, private val bitmaps: MarkerBitmapProvider) {

    private var clusterManager: ClusterManager<ChargingGroupMarker>? = null
    private var renderer: ClusterRenderer? = null
    private val clusterMarkers = mutableListOf<Marker>()

    fun attach(map: GoogleMap) {
        val manager = ClusterManager<ChargingGroupMarker>(context, map)
        renderer = ClusterRenderer(context, map, manager, bitmaps).also { manager.renderer = it }
        clusterManager = manager
    }

    fun render(state: MapState.ClustersState, map: GoogleMap) {
        showGroups(emptyList())
        val renderer = renderer ?: return
        state.clusters.forEach { cluster ->
            val icon = renderer.addCountText(bitmaps.getClusterBitmap(cluster), cluster.chargingPointsCount.toString())
            map.addMarker(
                MarkerOptions().position(cluster.coordinates.toLatLng()).title("CLUSTER")
                    .snippet(cluster.hashCode().toString()).icon(BitmapDescriptorFactory.fromBitmap(icon))
            )?.let(clusterMarkers::add)
        }
    }

    fun render(state: MapState.GroupsState, map: GoogleMap) {
        showGroups(state.groups)
    }

    private fun showGroups(groups: List<ChargingGroupMarker>) {
        clusterMarkers.forEach(Marker::remove)
        clusterMarkers.clear()
        clusterManager?.apply {
            clearItems()
            addItems(groups)
            cluster()
        }
    }
}
