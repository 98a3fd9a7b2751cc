/*
 * Shows a Google map in a child map fragment and keeps it in step with a view model both ways.
 * Once the map is ready, it is configured and handed to the markers manager, and the view model's
 * map state is collected so groups or clusters are drawn on it. Each time the camera stops,
 * properties read from the map go back to the view model. A marker tap finds its item in the
 * current state by hash code and, for a cluster, moves the camera to it.
 */
package mapview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.norratia.feature.mapview.MapViewViewModel
import com.norratia.feature.mapview.R
import com.norratia.feature.mapview.databinding.FragmentMapViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.map.cluster2.MapCameraUtils
import markers.MarkersManager
import model.MapPropertiesFactory
import mapmodel.MapState

@AndroidEntryPoint
class MapViewFragment : BaseFragment(R.layout.fragment_map_view), OnMapReadyCallback,
    OnCameraIdleListener {

    private val viewModel: MapViewViewModel by viewModels()
    private val binding: FragmentMapViewBinding by viewBinding(CreateMethod.BIND)
    private val subscriptions = MapCameraUtils()
    /**
     * Set only in onMapReady, and every later use runs from listeners or collection started there,
     * so none of them reads it before it is set.
     */
    private lateinit var map: GoogleMap

    @Inject
    lateinit var markersManager: MarkersManager

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
    }

    private fun setupMap() {
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady, so all map setup waits for that callback.
        supportMapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        map.uiSettings.apply {
            isCompassEnabled = false
            isTiltGesturesEnabled = false
            
            /*Disable rotation */
            isRotateGesturesEnabled = false
            
        }
        map.setOnMapClickListener { }
        googleMap.setOnCameraIdleListener(this)
        markersManager.attach(googleMap)
        // Observed only once the map exists: a state kept from before this view (a configuration
        // change) is then drawn on this map at once.
        observeViewState()

    }

    private fun syncMapState() {
        MapPropertiesFactory.from(map).also {
            viewModel.updateProperties(it)
        }
    }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return to STARTED, so nothing is drawn while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mapState.collect {
                    when (it) {
                        is MapState.EmptyState -> {}
                        is MapState.GroupsState -> {
                            markersManager.render(it,map)
                        }

                        is MapState.ClustersState -> {
                            markersManager.render(it,map)
                        }
                    }
                    // The listeners are set again after each non-empty state, each time replacing
                    // the ones before. An empty state leaves any earlier listeners in place.
                    if (it != MapState.EmptyState) {
                        map.setOnMarkerClickListener { marker ->
                            onMarkerSelected(marker)
                        }
                        map.setOnInfoWindowClickListener { marker ->
                            onMarkerSelected(marker)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes the marker click, so the map's default reaction of centering on the
     * marker and opening its info window is skipped.
     */
    private fun onMarkerSelected(marker: Marker): Boolean {
        lifecycleScope.launch {
            // The marker snippet holds the hash code of the item it represents
            when (marker.title) {
                "CHARGING_LOCATION" -> {
                    // first() suspends until the flow gives a value and then stops collecting,
                    // taking a one-off snapshot of the state.
                    val currentState = viewModel.mapState.first()
                    if (currentState is MapState.GroupsState) {
                        val item = currentState.groups.find {
                            marker.snippet?.toInt()?.equals(it.hashCode()) ?: false
                        }
                    }

                }

                "CLUSTER" -> {
                    val currentState = viewModel.mapState.first()
                    if (currentState is MapState.ClustersState) {
                        // A snippet of "12345" matches the cluster whose hashCode() is 12345. A
                        // null snippet matches nothing, while a non-numeric one makes toInt()
                        // throw.
                        val item = currentState.clusters.find { cluster ->
                            marker.snippet?.toInt()?.equals(cluster.hashCode()) ?: false
                        }
                        // If no cluster matches, the camera stays where it is.
                        item?.let {
                            subscriptions.moveCameraToCluster(
                                map,
                                binding.root,
                                item
                            )
                        }
                    }
                }
            }
        }
        return true
    }


    /**
     * Registered only in onMapReady after the map is stored, so syncMapState always finds the map
     * set.
     */
    override fun onCameraIdle() {
        syncMapState()
    }
}
