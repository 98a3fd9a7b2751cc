/*
 * Decides when the map camera follows the user's location. The following flag starts true, is
 * cleared by disableFollowing, is set again by moveToCurrentLocation, and is kept across
 * recreation with saveState and restoreState. If moveToCurrentLocation has no location yet, it
 * posts a sticky FiltersChangedEvent. The next onLocationUpdated removes that event and recenters
 * once, even when following is off.
 */
package app.map

import android.location.Location
import android.os.Bundle
import app.logging.AppLogger
import maps.MapWrapper
import app.search2.FiltersChangedEvent
import app.map.util.LatLngConverter
import app.extensions3.toCoordinates
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import org.greenrobot.eventbus.EventBus
import ui.map.CameraController

class LocationFollowingController(
    private val viewModel: InchargeMapViewModel,
    private val mapCameraOperator: CameraController
) {

    private var following = true

    fun disableFollowing() {
        if (following) {
            following = false
        }
    }

    fun moveToCurrentLocation(map: MapWrapper) {
        val currentLocation = viewModel.currentLocation

        following = true

        // With no known location the camera cannot move now, so the sticky event defers the
        // recenter to the first location update.
        when {
            currentLocation != null -> mapCameraOperator.animateToLocation(map.googleMap, currentLocation, CHARGING_POINT_ZOOM)
            else -> EventBus.getDefault().postSticky(FiltersChangedEvent())
        }
    }

    fun onLocationUpdated(map: MapWrapper, currentLocation: Location) {
        AppLogger.log("onLocationUpdated: $currentLocation")

        // A non-null FiltersChangedEvent from removeStickyEvent recenters the camera on this update, even
        // when following is off.
        val filtersChangedEvent = EventBus.getDefault().removeStickyEvent(FiltersChangedEvent::class.java)

        when {
            filtersChangedEvent != null -> {
                mapCameraOperator.animateToLocation(map.googleMap, currentLocation, CHARGING_POINT_ZOOM)
            }

            following -> {
                // re-center the camera once the current location is far enough from the camera target
                val cameraPosition = map.cameraPosition

                // Distance in whatever unit LatLngConverter.distanceBetween returns, compared with
                // MAP_REFRESH_DISTANCE (2). A distance of 1 leaves the camera where it is; 2 or
                // more animates it back.
                val distance = LatLngConverter.distanceBetween(LatLngConverter.toCoordinates(cameraPosition.target), currentLocation.toCoordinates())

                if (distance >= MAP_REFRESH_DISTANCE) {
                    mapCameraOperator.animateToLocation(map.googleMap, currentLocation, CHARGING_POINT_ZOOM)
                }
            }
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        // Defaults to true, so a bundle saved without this key leaves following on.
        following = savedInstanceState.getBoolean(EXTRA_LOCATION_FOLLOWING, true)
    }

    fun saveState(bundle: Bundle) {
        bundle.putBoolean(EXTRA_LOCATION_FOLLOWING, following)
    }

    companion object {
        private const val CHARGING_POINT_ZOOM = 15.5f
        private const val MAP_REFRESH_DISTANCE = 2
        private const val EXTRA_LOCATION_FOLLOWING = "EXTRA_LOCATION_FOLLOWING"
    }
}
