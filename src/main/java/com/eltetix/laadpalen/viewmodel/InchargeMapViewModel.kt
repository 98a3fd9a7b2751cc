/*
 * Holds the state of a charging map and forwards user actions to injected controllers and use
 * cases. RxJava streams for map elements, the selected location, the selected point and active
 * sessions become LiveData. Some are merged: the selection is paired with matching sessions by
 * charging point uuid, and mapElementsMediator rebuilds MapElements whenever the remote elements
 * or the selection change. Favorites, monitoring and session stopping share one loading flag and
 * one error LiveData (selectedLocation), which the map elements controller also receives in init.
 * Work runs on io or Default threads and results are written on the main thread; onCleared
 * disposes the map elements controller and the active sessions subscription.
 */
package com.eltetix.laadpalen.viewmodel

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.charging.BackendClient
import app.map.camera.MapCameraParams
import com.drarorio.domain.comparator.ChargingLocationWithDistanceComparator
import com.drarorio.domain.model.ChargingLocationWithDistance
import com.drarorio.domain.model.Error
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MapElements
import com.drarorio.domain.model.MapItem
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.RemoteMapElements
import com.drarorio.domain.model.SelectedChargingLocation
import com.drarorio.domain.model.UsedChargingLocation
import com.drarorio.domain.model.UsedChargingPoint
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.charginggroup.OpeningHours
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.groupppingspec.ChargingGroupSpecification
import com.norratia.core.model.location.Coordinates
import com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionActivity
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.drarorio.domain.model.Optional
import app.config.RemoteConfig
import app.charging.ChargingSelectionViewModel as ChargingLocationPointController
import app.charging.ChargingSessionController
import app.charging.ActiveSessionsViewModel
import app.charging.FavoriteChargingPoints
import app.charging.LocalPaymentMethodManager
import app.charging.LocationTracker
import app.charging.MapElementsController
import app.charging.MapFilterController
import app.charging.MoneyAuthorizationManager
import app.charging.ChargingPointMonitor as MonitoredChargingPointsController
import app.charging.RadiusPreference
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.search2.MapItemEvent
import app.search2.SearchTrace
import app.extensions3.toLocation as toAndroidLocation
import androidx.lifecycle.toLiveData
import favorites.AddChargingGroupToFavoriteUseCase
import favorites.RemoveChargingGroupFromFavoriteUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapevents.MapEventManager
import app.map.MapElementsMapper
import monitoring.RemoveChargingGroupFromMonitoredUseCase
import monitoring.SelectCurrentChargingGroupUseCase
import network.ConnectivityProvider as NetworkMonitor
import resources.R
import util.Clock

class InchargeMapViewModel(
    private val application: Application,
    private val chargingLocationPointController: ChargingLocationPointController,
    private val chargingSessionController: ChargingSessionController,
    private val reactiveChargingSessionController: ActiveSessionsViewModel,
    private val paymentController: LocalPaymentMethodManager,
    private val mobileBackendRepository: BackendClient,
    private val mapElementsViewModel: MapElementsController,
    val mapFilterController: MapFilterController,
    private val mapTypeController: RadiusPreference,
    private val locationController: LocationTracker,
    private val favoritesController: FavoriteChargingPoints,
    val appClock: Clock,
    private val monitoredChargingPointsController: MonitoredChargingPointsController,
    private val chargingSessionMoneyAuthorizationController: MoneyAuthorizationManager,
    private val nuonAnalytics: AnalyticsTracker,
    private val remoteConfig: RemoteConfig,
    private val addChargingGroupToFavoriteUseCase: AddChargingGroupToFavoriteUseCase,
    private val removeChargingGroupFromFavoriteUseCase: RemoveChargingGroupFromFavoriteUseCase,
    private val removeChargingGroupFromMonitoredUseCase: RemoveChargingGroupFromMonitoredUseCase,
    private val selectCurrentChargingGroupUseCase: SelectCurrentChargingGroupUseCase,
    private val mapEventManager: MapEventManager,
    private val backendClient: BackendClient,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    // Built with the same filter controller this class exposes, so filter changes made through the
    // reset and range methods below affect the next buildMapElements call.
    private val mapElementsBuilder: MapElementsMapper = MapElementsMapper(mapFilterController, chargingSessionController)

    // Written only from the main thread by the mapElements subscription in init. Its list is empty
    // when more than 40 groups arrive.
    private val chargingGroupList: MutableLiveData<List<ChargingLocationWithDistance>> = MutableLiveData()

    // Despite its name this holds the current error, exposed as errorLiveData and shared with
    // mapElementsViewModel in init; null means no error to show.
    private val selectedLocation: MutableLiveData<Error?> = MutableLiveData()
    // Fed from two sources: selection changes (added in init) and location updates (added by
    // observeLocationUpdates). Both compute on a background thread and post the result.
    private val distanceMeters: MediatorLiveData<Int> = MediatorLiveData()

    // A MediatorLiveData only listens to its sources while it has an active observer, so the map
    // elements are rebuilt only while someone observes mapElementsLiveData.
    private val mapElementsMediator: MediatorLiveData<MapElements> = MediatorLiveData()

    // Set to true by every favorite or monitor removal, by favorite additions and by
    // stopChargingSession, and reset by chargingGroupStopResult or the stop callbacks. Writes use
    // setValue, so these callers must be on the main thread.
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    // combineLatest emits only after both the selected point and the active sessions have emitted
    // once, then again on every change of either. The session is null when no active session has
    // the point's uuid. The result is wrapped in Optional because RxJava 2 streams cannot emit
    // null.
    private val chargingPointWithSession: Observable<Optional<UsedChargingPoint?>> =
        Observable.combineLatest(
            chargingLocationPointController.getSelectedChargingPointObservable(),
            chargingSessionController.observeActiveSessions().toObservable()
        ) { selectedChargingPoint, activeDorviLix ->
            return@combineLatest Optional.of(
                selectedChargingPoint.value?.let { chargingPoint ->
                    UsedChargingPoint(chargingPoint,
                        activeDorviLix.find { it.chargingPoint?.uuid == chargingPoint.uuid })
                }
            )
        }

    // Pairs every point of the selected location with its active session, if any, and keeps the
    // location's shouldFilter flag. A location with no charging points, or no selection, yields an
    // empty Optional, which the LiveData below maps to null.
    private val chargingGroupWithSessions: Observable<Optional<UsedChargingLocation?>> =
        Observable.combineLatest(chargingLocationPointController.getSelectedLocationObservable(),
            chargingSessionController.observeActiveSessions().toObservable())
        { selectedChargingLocation, activeDorviLix ->
            return@combineLatest Optional.of(
                selectedChargingLocation.value?.takeIf { it.chargingPoints.isNotEmpty() }?.let { location ->
                    UsedChargingLocation(
                        location.chargingPoints.map { chargingPoint ->
                            UsedChargingPoint(chargingPoint,
                                activeDorviLix.find { it.chargingPoint?.uuid == chargingPoint.uuid })
                        }.toSet(), location.shouldFilter)
                }
            )
        }

    // BUFFER keeps every map elements emission until the LiveData consumes it. toLiveData
    // subscribes only while the LiveData has active observers.
    val remoteMapElements: LiveData<RemoteMapElements> = mapElementsViewModel
        .mapElements
        .toFlowable(BackpressureStrategy.BUFFER)
        .toLiveData()

    // LATEST drops intermediate selections if the consumer lags; the map unwraps the Optional to a
    // nullable location.
    private val usedLocationLiveData: LiveData<SelectedChargingLocation?> =
        chargingLocationPointController.getSelectedLocationObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .map { it.value }

    val usedPointLiveData: LiveData<UsedChargingLocation?> =
        chargingGroupWithSessions
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .map { it.value }

    val usedChargingPointLiveData: LiveData<UsedChargingPoint?> =
        chargingPointWithSession
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .map { it.value }

    val chargingPointLiveData: LiveData<ChargingPointNew> =
        chargingLocationPointController
            .chargingPointUpdates
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    // Read-only view of chargingGroupList; the list is written only by the init subscription.
    val chargingGroupListLiveData: LiveData<List<ChargingLocationWithDistance>>
        get() = chargingGroupList

    val chargingGroupLiveData: LiveData<ChargingGroup> =
            chargingLocationPointController
                    .chargingGroupList
                    .toLiveData()

    val paymentMethodLiveData: LiveData<LocalPaymentMethod?> =
            paymentController
                .observeDefaultMethod()
                .toFlowable(BackpressureStrategy.LATEST)
                .toLiveData()
                .map { it.value }

    // Rebuilt by the three sources registered in init.
    val mapElementsLiveData: LiveData<MapElements>
        get() = mapElementsMediator

    // Exposes the same object as loadingLiveData, but typed as mutable so callers can also set it.
    val loadingStateLiveData: MutableLiveData<Boolean>
        get() = loadingState

    val loadingLiveData: LiveData<Boolean>
        get() = loadingState

    val errorLiveData: LiveData<Error?>
        get() = selectedLocation

    val appClockValue: Clock
        get() = appClock

    val distanceLiveData: LiveData<Int>
        get() = distanceMeters

    // Calls getLocationData on every access rather than caching the LiveData.
    val locationLiveData: LiveData<Location>
        get() = locationController.getLocationData()

    val mapElementsState
        get() = mapElementsViewModel.loading

    // Builds a new mapped LiveData on every access; it holds the first session of each list, or
    // null when the list is empty.
    val activeSessionLiveData: LiveData<NetworkActiveChargingSession?>
        get() = chargingSessionLive.map { it.firstOrNull() }

    val mapEventManagerValue: MapEventManager
        get() = mapEventManager

    fun getMapFilterControllerValue(): MapFilterController{
        return mapFilterController
    }
    val mapTypeControllerValue: RadiusPreference
        get() = mapTypeController

    val paymentControllerValue: LocalPaymentMethodManager
        get() = paymentController

    // Fetches details for the searched point on the io scheduler and, on the main thread, posts a
    // MapItemEvent wrapping the point to the default EventBus. Any failure only sets the error
    // LiveData.
    fun onOpenChargingPointDetails(openChargingPointDetailsEvent: SearchTrace){
        mobileBackendRepository.getChargingPointDetails(openChargingPointDetailsEvent.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    EventDispatcher.getDefault().post(MapItemEvent(MapItem.chargingPoint(it)))
                },
                onError = {
                    selectedLocation.value = Error(application.getString(R.string.load_details_problem))
                }
            )
    }

    // Loads the point's neighbours, builds a ChargingGroupV2 from them, selects it and only then
    // calls onReceived, so the callback runs with the selection already in place. Operator and
    // coordinates come from the first point. For 4 points of which 3 are AVAILABLE, allPoints is 4
    // and availablePoints is 3. isFastCharger is always false and isOpen is always CURRENTLY_OPEN.
    // shouldFilter is false here, unlike the default in selectChargingGroup. On error the error
    // message is set and the selection is left unchanged.
    @SuppressLint("CheckResult")
    fun loadChargingGroup(chargingPointUUID: String, onReceived: (SelectedChargingLocation) -> Unit) {
        chargingLocationPointController
            .loadChargingPointNeighbours(chargingPointUUID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { chargingPoints ->
                    val chargingGroup = ChargingGroupV2(
                        operator = chargingPoints.first().operator,
                        allPoints = chargingPoints.size,
                        availablePoints = chargingPoints.count { point -> point.status == com.norratia.core.model.chargingpoint.ChargingPointStatus.AVAILABLE },
                        isFastCharger = false,
                        isOpen = OpeningHours.CURRENTLY_OPEN,
                        coordinates = chargingPoints.first().coordinates,
                        chargingPointUUIDS = chargingPoints.map { point -> point.uuid }
                    )
                    val location = SelectedChargingLocation(chargingGroup, chargingPoints, false)
                    chargingLocationPointController.selectChargingLocation(location)
                    onReceived(location)
                },
                onError = {
                    it.printStackTrace()
                    selectedLocation.value = Error(application.getString(R.string.error_occured))
                }
            )
    }

    // Emits the inverse of connectivityFlow and starts as true until the first value arrives.
    // WhileSubscribed(5000) keeps the upstream collected for 5 seconds after the last collector
    // leaves, so short gaps such as configuration changes do not restart it.
    val authorizationFlow: StateFlow<Boolean> =
        networkMonitor.connectivityFlow
            .map { !it }
            .stateIn(
                viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = true
            )

    // The analytics event is tracked before the asynchronous change, so it is sent even if the use
    // case then fails.
    fun toggleFavorite(chargingGroup: ChargingGroup){
        if(favoritesController.isGroupFavorite(chargingGroup)){
            nuonAnalytics.trackEvent(AnalyticsEvent2.REMOVED_CHARGING_GROUP_FROM_FAVORITES)
            removeFromFavorites(chargingGroup)
        } else {
            nuonAnalytics.trackEvent(AnalyticsEvent2.ADDED_CHARGING_GROUP_TO_FAVORITES)
            addToFavorites(chargingGroup)
        }
    }

    // Removal runs the use case in the background. Adding does not change anything here: it
    // selects the group and opens the time selection screen.
    fun toggleMonitored(
        activity: Activity,
        chargingGroup: ChargingGroup
    ) {
        if(monitoredChargingPointsController.isGroupMonitored(chargingGroup)){
            nuonAnalytics.trackEvent(AnalyticsEvent2.REMOVED_CHARGING_GROUP_FROM_MONITORED)
            removeFromMonitored(chargingGroup)
        } else {
            nuonAnalytics.trackEvent(AnalyticsEvent2.ADDED_CHARGING_GROUP_TO_MONITORED)
            addToMonitored(activity,chargingGroup)
        }
    }

    // Works on the group of points in the selected location that share the tapped point's
    // specification, while the favorite check looks at the single point. Without a selected
    // location it only logs.
    fun toggleFavoriteChargingPoint(chargingPoint: ChargingPointNew){
        val selectedChargingLocation = chargingLocationPointController.getSelectedLocation()
        if(selectedChargingLocation != null){
            val chargingGroup = findGroupForPoint(selectedChargingLocation, chargingPoint)
            if(favoritesController.isPointFavorite(chargingPoint)){
                nuonAnalytics.trackEvent(AnalyticsEvent2.REMOVED_CHARGING_POINT_FROM_FAVORITES)
                chargingGroup?.let { removeFromFavorites(it) }
            } else {
                nuonAnalytics.trackEvent(AnalyticsEvent2.ADDED_CHARGING_POINT_TO_FAVORITES)
                chargingGroup?.let { addToFavorites(it)}
            }
        } else {
            Log.e("selectedChargingLocation", "is null")
        }
    }

    // Same pattern as toggleFavoriteChargingPoint, but without a selected location it does nothing
    // at all, not even a log.
    fun toggleMonitoredChargingPoint(activity: Activity, chargingPoint: ChargingPointNew){
        val selectedChargingLocation = chargingLocationPointController.getSelectedLocation()
        if (selectedChargingLocation != null) {
            val chargingGroup = findGroupForPoint(selectedChargingLocation, chargingPoint)
            if (monitoredChargingPointsController.isChargingPointMonitored(chargingPoint)) {
                nuonAnalytics.trackEvent(AnalyticsEvent2.REMOVED_CHARGING_POINT_FROM_MONITORED)
                chargingGroup?.let { removeFromMonitored(it) }
            } else {
                nuonAnalytics.trackEvent(AnalyticsEvent2.ADDED_CHARGING_POINT_TO_MONITORED)
                chargingGroup?.let { addToMonitored(activity, it) }
            }
        }
    }

    // Always returns a group, possibly one built from an empty list, so the callers' ?.let blocks
    // run whenever a location is selected.
    private fun findGroupForPoint(
        selectedChargingLocation: SelectedChargingLocation,
        chargingPoint: ChargingPointNew
    ): ChargingGroup? {
        // The location's points (the tapped one among them) that share the tapped point's
        // specification, each with its own connectors.
        val chargingPoints = selectedChargingLocation.chargingPoints.filter { point ->
            ChargingGroupSpecification.fromChargingPoint(point) == ChargingGroupSpecification.fromChargingPoint(chargingPoint)
        }
        return ChargingGroup(chargingPoints)
    }

    // Clears the error, not the selected charging location.
    fun clearSelectedLocation(){
        selectedLocation.value = null
    }

    // Recomputes the distance to the selected location on each location update. If nothing is
    // selected the update is ignored. Any exception from getLocationData or addSource is printed
    // and swallowed.
    fun observeLocationUpdates() {
        try {
            val locationData = locationController.getLocationData()
            distanceMeters.addSource(locationData) { location ->
                chargingLocationPointController.getSelectedLocation()?.let { selected ->
                    updateDistanceFor(selected.chargingLocation, location)
                }
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    // Only asks the map elements controller to refresh; the selection itself is not reloaded here.
    fun refreshSelectedLocation() {
        mapElementsViewModel.refresh()
    }

    fun clearSelectedChargingPoint() {
        this.selectChargingPoint(null)
    }

    // Reads the selection at call time, so the mediator sources in init call it again whenever the
    // selection changes.
    fun buildMapElements(mapElements: RemoteMapElements): MapElements =
           mapElementsBuilder.toMapElements(
               remoteMapElement = mapElements,
               selectedLocation  = chargingLocationPointController.getSelectedLocation(),
               selectedPoint =  chargingLocationPointController.getSelectedChargingPoint()
           )

    // Reselects the current group, which reloads its points. Because filters takes its default,
    // shouldFilter becomes true even if it was false before. With no selected location,
    // selectChargingGroup(null) clears the selection. The point details are then reloaded from the
    // point selected before this call.
    fun refreshSelectedLocationDetails() {
        selectChargingGroup(selectedChargingLocation?.chargingLocation)
        loadChargingPointDetails()
    }

    // Does nothing when no point is selected. On success the freshly loaded point replaces the
    // selection; errors are only printed.
    fun loadChargingPointDetails(){
        this.selectedChargingPoint?.let {
            chargingLocationPointController
                    .loadChargingPointDetails(it.uuid.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onSuccess = {
                                chargingLocationPointController.selectChargingPoint(it)
                            },
                            onError = {
                                it.printStackTrace()
                            }
                    )
        }
    }

    // The use case runs on Dispatchers.Default and the result is handled on Main, because
    // chargingGroupStopResult uses setValue. viewModelScope cancels the work if the view model is
    // cleared first.
    private fun addToFavorites(chargingGroup: ChargingGroup) {
        loadingState.value = true
        viewModelScope.launch(Dispatchers.Default) {
            val isAdded = addChargingGroupToFavoriteUseCase.execute(chargingGroup)
            withContext(Dispatchers.Main){chargingGroupStopResult(isAdded)}
        }
    }

    private fun removeFromFavorites(chargingGroup: ChargingGroup){
        loadingState.value = true
        viewModelScope.launch(Dispatchers.Default) {
            val isRemoved = removeChargingGroupFromFavoriteUseCase.execute(chargingGroup)
            withContext(Dispatchers.Main){chargingGroupStopResult(isRemoved)}
        }
    }

    // A failed removal shows the generic error through chargingGroupStopResult.
    private fun removeFromMonitored(chargingGroup: ChargingGroup){
        loadingState.value = true
        viewModelScope.launch(Dispatchers.Default) {
            val isRemoved = removeChargingGroupFromMonitoredUseCase.execute(chargingGroup)
            withContext(Dispatchers.Main){chargingGroupStopResult(isRemoved)}
        }
    }

    // Leaves the loading flag untouched; the group is stored as current before the time selection
    // screen starts.
    private fun addToMonitored(activity: Activity, chargingGroup: ChargingGroup){
        selectCurrentChargingGroupUseCase.execute(chargingGroup)
        MonitoringTimeSelectionActivity.start(activity)
    }

    // Shared by the favorite and monitor operations. Failure sets the generic error, and the
    // loading flag is cleared in both cases.
    private fun chargingGroupStopResult(isSuccess: Boolean) {
        if(!isSuccess){
            selectedLocation.value = Error(application.getString(R.string.error_occured))
        }
        loadingState.value = false
    }

    // Looks up the active session by the selected point's uuid. It returns before touching the
    // loading flag when no session is found or it has no sessionId. UUID.fromString throws
    // IllegalArgumentException if the id is not in UUID form. Both completion and error clear the
    // loading flag.
    fun stopChargingSession() {
        val session = chargingSessionController
            .getActiveSessions()
            .find { it.chargingPoint?.uuid == this.selectedChargingPoint?.uuid }
        val sessionId = session?.sessionId?.let { UUID.fromString(it) } ?: return
        loadingState.value = true
        this.chargingSessionController
            .stopChargingSession(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loadingState.value = false
                    selectedLocation.value = Error(application.getString(R.string.stop_charging_session_error))
                },
                onComplete = {
                    loadingState.value = false
                }
            )
    }

    // Saves the value in the preference first, then posts it so observers of mapTypeLiveData see
    // it. postValue makes this callable from any thread.
    fun setMapType(type: Int) {
        mapTypeController.radius = type
        mapTypeState.postValue(type)
    }

    // blockingFirst blocks the calling thread until the payment methods stream emits. The value is
    // true only for 2 or more payment methods.
    val hasMultipleChargingPoints: Boolean
        get() = paymentController.getLocalPaymentMethodsStream().blockingFirst().size > 1

    // True when a location is selected but none of its points is.
    fun isLocationWithoutPoint(): Boolean {
        return selectedChargingLocation != null && selectedChargingPoint == null
    }

    fun selectChargingPoint(chargingPoint: ChargingPointNew?) {
        chargingLocationPointController.selectChargingPoint(chargingPoint)
    }

    val selectedChargingLocation: SelectedChargingLocation?
        get() = chargingLocationPointController.getSelectedLocation()

    val selectedChargingPoint: ChargingPointNew?
        get() = chargingLocationPointController.getSelectedChargingPoint()

    val currentLocation: Location?
        get() = locationController.getLastLocation()

    // Initialised from the stored radius when the view model is built, so the first observer gets
    // the saved value.
    private val mapTypeState = MutableLiveData<Int>().apply { value = mapTypeControllerValue.radius }

    val mapTypeLiveData: LiveData<Int>
        get() = mapTypeState

    // Null clears the selection at once. Otherwise the group's points are loaded on io and the
    // location is selected on the main thread with the given shouldFilter flag. On error the
    // previous selection stays and the error is only printed.
    fun selectChargingGroup(chargingGroupV2: ChargingGroupV2?, filters: Boolean = true) {
        if (chargingGroupV2 != null) {
            chargingLocationPointController
                .loadChargingPoints(chargingGroupV2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { chargingPoints ->
                        val location = SelectedChargingLocation(
                            chargingLocation = chargingGroupV2,
                            chargingPoints = chargingPoints,
                            shouldFilter = filters
                        )
                        chargingLocationPointController.selectChargingLocation(location)
                    },
                    onError = { it.printStackTrace() }
                )
        } else {
            chargingLocationPointController.selectChargingLocation(null)
        }
    }

    // isInitialLoad is passed through unchanged to the map elements controller.
    fun updateMapCamera(mapCameraParams: MapCameraParams, isInitialLoad: Boolean){
        mapElementsViewModel.refreshMapElements(mapCameraParams, isInitialLoad)
    }

    // Null when there is no selected point or it has no location or country code; otherwise the
    // lookup uses the country code.
    fun getMoneyAuthorizationInfo(): MoneyAuthorizationInfo?{
        return selectedChargingPoint?.location?.country?.let { countryCode ->
            chargingSessionMoneyAuthorizationController.findMoneyAuthorizationInfo(
                countryCode
            )
        }
    }

    // Null when no point is selected.
    fun getActiveChargingSession(): ChargingSession?{
        return chargingLocationPointController.getSelectedChargingPoint()?.let { selectedChargingPoint ->
            chargingSessionController.findSessionForChargingPoint(selectedChargingPoint)
        }
    }

    // Runs the distance on a background thread, hence postValue. Location.distanceTo returns
    // metres as a Float and toInt truncates, so 1520.7 m becomes 1520.
    private fun updateDistanceFor(chargingGroup: ChargingGroupV2, location: Location) {
        AsyncTask.execute {
            val distance = location.distanceTo(chargingGroup.coordinates.toAndroidLocation())
            distanceMeters.postValue(distance.toInt())
        }
    }

    // Assigned in init and disposed in onCleared.
    private val activeSessionsDisposable: Disposable

    // Read once when the view model is created; later remote config changes are not picked up
    // here.
    private val rateDaysBetweenShowing: Long =
        remoteConfig.getLong(RemoteConfig.FeatureFlag.DAYS_BETWEEN_SHOWING_RATING)

    // Same truncation as updateDistanceFor, but it runs synchronously on the caller's thread.
    private fun distance(coordinates: Coordinates, currentUserLocation: Location): Int =
        currentUserLocation.distanceTo(coordinates.toAndroidLocation()).toInt()

    init {
        // The controller receives this class's error LiveData, so its errors and this class's
        // errors show through the same errorLiveData.
        mapElementsViewModel.setErrorLiveData(selectedLocation)

        // Uses the last known location. When there is none, or the selection is cleared, the
        // distance keeps its previous value.
        distanceMeters.addSource(usedLocationLiveData) {
            locationController.getLastLocation()?.let { location ->
                it?.let { selectedLocation ->
                    updateDistanceFor(
                        chargingGroup = selectedLocation.chargingLocation,
                        location = location
                    )
                }
            }
        }

        mapElementsMediator.addSource(remoteMapElements) {
            mapElementsMediator.value = buildMapElements(it)
        }

        // When remote elements have not arrived yet, a default RemoteMapElements() is used, so a
        // selection change still produces MapElements.
        mapElementsMediator.addSource(usedLocationLiveData) {
            mapElementsMediator.value = buildMapElements(
                remoteMapElements.value ?: RemoteMapElements()
            )
        }

        mapElementsMediator.addSource(usedChargingPointLiveData) {
            mapElementsMediator.value = buildMapElements(
                remoteMapElements.value ?: RemoteMapElements()
            )
        }

        activeSessionsDisposable = chargingSessionController
                .observeActiveSessions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { },
                        onError = { }
                )

        // Nearby list of charging groups, sorted by distance when the user's location is known;
        // left empty when more than 40 groups are loaded.
        mapElementsViewModel
                .mapElements
                .subscribeOn(Schedulers.computation())
                .map { mapElements ->
                    val currentUserLocation: Location? = locationController.getLastLocation()
                    val chargingGroups: Set<ChargingGroupV2> = mapElements.chargingLocations
                        .toSet()

                    // Duplicates are removed first by toSet, so the limit counts distinct groups.
                    // With 41 distinct groups the list is empty; with 40 it is built normally.
                    if(chargingGroups.size > 40){
                        return@map emptyList<ChargingLocationWithDistance>()
                    }

                    // With a location, every group gets its truncated distance in metres and the
                    // list is ordered by ChargingLocationWithDistanceComparator. For example,
                    // groups 300 m and 120 m away are ordered by that comparator.
                    if (currentUserLocation != null) {
                        return@map chargingGroups.map { chargingGroup ->
                            val metersAway = distance(chargingGroup.coordinates, currentUserLocation)
                            ChargingLocationWithDistance(
                                chargingLocation = chargingGroup,
                                distance = metersAway
                            )
                        }.sortedWith(ChargingLocationWithDistanceComparator())
                    }

                    // Without a known location the groups keep set order and no distance is given.
                    chargingGroups.map {
                        ChargingLocationWithDistance(
                            chargingLocation = it
                        )
                    }

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { result ->
                            chargingGroupList.value = result
                        },
                        onError = {
                            val toastText = application.getString(R.string.access_location_dialog_dismissed)
                            selectedLocation.value = Error(toastText)
                            it.printStackTrace()
                        }
                    )
    }

    // The call order matters little, but both must run here because nothing else disposes them.
    override fun onCleared() {
        super.onCleared()
        mapElementsViewModel.dispose()
        activeSessionsDisposable.dispose()
    }

    // The reset and range methods below forward to mapFilterController, the same controller
    // mapElementsBuilder reads.
    fun resetPowerLevel() {
        mapFilterController.resetPowerLevel()
    }

    fun resetConnectorTypes() {
        mapFilterController.resetConnectorTypes()
    }

    fun resetBrands() {
        mapFilterController.resetBrands()
    }

    fun setPowerLevelRange() {
        mapFilterController.setPowerLevelRange()
    }

    fun resetAvailability() {
        mapFilterController.resetAvailability()
    }

    // Declared after init but only read through the activeSessionLiveData getter, which runs after
    // construction has finished.
    private val chargingSessionLive: LiveData<List<NetworkActiveChargingSession>> =
        reactiveChargingSessionController.getSessionsFlow().toLiveData()

    companion object

}
