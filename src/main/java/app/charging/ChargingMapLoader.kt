/*
 * Supplies the charging data the map shows for a camera view, and computes a rectangle around the
 * user for offline use. loadChargingStations asks the backend for clusters at zoom 16 or lower and
 * for single points above that. Each request carries the current filter params from
 * MapFilterController, and its result is wrapped as RemoteMapElements. cacheOfflineRegion runs
 * only when the remote flag is on and a last user position is known.
 */
package app.charging

import api.client.ChargingApi
import app.charging2.LocalChargingPointsRepository
import app.config.RemoteConfig
import app.map.util.LatLngConverter
import com.google.maps.android.SphericalUtil
import app.logging.AppLogger
import app.map.camera.MapCameraParams
import util.Clock
import com.drarorio.domain.enums.ChargingStationRequestCategory
import com.drarorio.domain.model.CachedMapRectangle
import com.drarorio.domain.model.RemoteMapElements
import com.eltetix.laadpalen.storage.UserRepository
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.location.Coordinates
import io.reactivex.Flowable
import java.util.Date

class ChargingMapLoader(
    private val backendRepository: ChargingApi,
    private val mapFilterController: MapFilterController,
    private val chargingLocationPointController: ChargingSelectionViewModel,
    private val userRepository: UserRepository,
    private val localChargingPointsRepository: LocalChargingPointsRepository,
    private val remoteConfig: RemoteConfig
) {

    companion object

    /**
     * Read once when the loader is built, so a later change to the flag does not affect this
     * instance.
     */
    private val offlineModeEnabled =
        remoteConfig.isEnabled(RemoteConfig.FeatureFlag.MAP_OFFLINE_MODE_ENABLED)

    /**
     * Falls back to 10 km when the configured value is zero or negative.
     */
    private var offlineRadiusMeters =
        remoteConfig.getDouble(RemoteConfig.FeatureFlag.MAP_OFFLINE_MODE_RADIUS_METERS)
            .takeIf { it > 0 }
            ?: 10_000.0

    fun cacheOfflineRegion() {
        if (!offlineModeEnabled) {
            return
        }
        val usr = userRepository.getLastKnownUserCoordinates() ?: return
        val userLatLng = LatLngConverter.toLatLng(usr)
        // Headings of -45 and 135 degrees point north-west and south-east, so the two points are
        // opposite corners of a square whose half-diagonal is the radius. With 10,000 m, each
        // corner lies about 7,071 m north and west, or south and east, of the user.
        val center = SphericalUtil.computeOffset(userLatLng, offlineRadiusMeters, -45.0)
        val opposite = SphericalUtil.computeOffset(userLatLng, offlineRadiusMeters, 135.0)
        CachedMapRectangle(
            LatLngConverter.toCoordinates(center!!),
            LatLngConverter.toCoordinates(opposite!!),
            Date()
        )
    }

    fun loadChargingStations(mapCameraParams: MapCameraParams): Flowable<RemoteMapElements> {
        val locationNW = mapCameraParams.cornerNW
        val locationSE = mapCameraParams.cornerSE
        val zoom = mapCameraParams.zoom
        AppLogger.log(
            "requestChargingStationsLocations(): zoom=$zoom, locationNW=$locationNW, locationSE=$locationSE"
        )
        // A cached rectangle counts only if it covers both view corners and is less than four
        // hours old: 1000 * 60 * 60 * 4 = 14,400,000 ms.
        val rectangle = userRepository.getCachedMapRectangle()
        val clock: Clock = app.clock.SystemClock()
        if (rectangle != null &&
            rectangle.contains(locationNW, locationSE) &&
            clock.elapsedSince(rectangle.datetime) < 1000 * 60 * 60 * 4L
        ) {
            // the cached rectangle is checked, but its data is not used here
        }

        // A zoom of 16 or less requests clusters; a zoom of 16.5, for example, requests individual
        // points.
        return if (zoom <= 16f) {
            fetchChargingClusters(locationNW, locationSE)
        } else {
            fetchChargingPoints(locationNW, locationSE)
        }
    }

    private fun Set<ChargingGroupV2>.asRemoteMapElements(): RemoteMapElements =
        RemoteMapElements(chargingLocations = this)

    private fun fetchChargingPoints(
        locationNW: Coordinates,
        locationSE: Coordinates
    ): Flowable<RemoteMapElements> {
        // The category is always ALL, and the filter params are read at call time.
        // flatMapPublisher turns the single response into a Flowable, so both fetch paths return
        // the same type.
        return backendRepository.getChargingPointsV2(
            locationNW,
            locationSE,
            ChargingStationRequestCategory.ALL,
            mapFilterController.getFilterParams()
        )
            .flatMapPublisher { response -> Flowable.just(response) }
            .map { chargingPoints ->
                AppLogger.log("Received ${chargingPoints.size} charging points!")
                chargingPoints.asRemoteMapElements()
            }
            .doOnError {
                // Only logs and prints the failure; doOnError still passes the error on to the
                // subscriber.
                AppLogger.log("Could not load charging locations.")
                it.printStackTrace()
            }
    }

    private fun fetchChargingClusters(
        locationNW: Coordinates,
        locationSE: Coordinates
    ): Flowable<RemoteMapElements> {
        // Follows the same steps as fetchChargingPoints but sends no category, and the cluster set
        // is passed positionally to RemoteMapElements.
        return backendRepository.getChargingClusters(
            locationNW,
            locationSE,
            mapFilterController.getFilterParams()
        )
            .flatMapPublisher { response -> Flowable.just(response) }
            .map { chargingPointsClusters ->
                AppLogger.log("Received ${chargingPointsClusters.size} charging clusters!")
                RemoteMapElements(chargingPointsClusters)
            }
            .doOnError {
                AppLogger.log("Could not load charging clusters.")
                it.printStackTrace()
            }
    }
}
