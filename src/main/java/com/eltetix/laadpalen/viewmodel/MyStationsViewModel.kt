/*
 * Exposes a user's charging stations, login state, subscription status and auth-config fetch state
 * as LiveData for a screen. The station and subscription streams from the controller are turned
 * into LiveData at construction. Their errors are logged and replaced by an empty list or false,
 * so observers get a value instead of a failure. The list held in stations is mutable and shared:
 * the update methods and status polling replace its entries in place by station name, without
 * setting a new LiveData value. Polling runs only after startStatusPolling and ends on
 * stopStatusPolling or when the view model is cleared.
 */
package com.eltetix.laadpalen.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.ScheduleState
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationChargingPointsStatuses
import app.config.RemoteConfig
import app.charging.AutostartManager
import app.charging.DeviceRegistrar
import app.auth3.GetAuthConfigUseCase
import io.reactivex.Observable
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.auth.AuthenticationManager
import app.auth.model.AuthConfig
import androidx.lifecycle.toLiveData
import app.network.result.AuthResult
import kotlinx.coroutines.CancellationException

internal class MyStationsViewModel(
    myChargingStationController: AutostartManager,
    userController: DeviceRegistrar,
    remoteConfig: RemoteConfig,
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    val authenticationManager: AuthenticationManager,
) : ViewModel() {
    private val chargingStationController: AutostartManager
    private val userController: DeviceRegistrar

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val userSubscriptionData: LiveData<Boolean>
    private val userSubscriptionLive: LiveData<Boolean>
    // Starts true; cleared when the loaded stations are empty, loading fails or stations are marked loaded.
    private val emptyStationsFlag = MutableLiveData<Boolean>(true)
    var stationsEmptyState: LiveData<Boolean> = emptyStationsFlag
        private set

    // True while the auth config is being fetched.
    private val mutableAuthInProgress = MutableLiveData<Boolean>()
    val authInProgress: LiveData<Boolean>
        get() = mutableAuthInProgress

    private val autostartEnabled: Boolean
    private val refreshTrigger = MutableLiveData<Unit>()
    val refreshEvents: LiveData<Unit> = refreshTrigger
    val stations: LiveData<MutableList<Station>>
    val chargingPointStatuses: LiveData<Boolean>
    private var statusPollingJob: Disposable? = null

    private var selectedIndex = 0

    init {
        this.chargingStationController = myChargingStationController
        this.userController = userController
        // All three streams below keep only the newest item when the LiveData side falls behind.
        val LIFECYCLE = BackpressureStrategy.LATEST

        // toLiveData subscribes while the LiveData has active observers and cancels when it has
        // none.
        this.userSubscriptionData = userController.getUserLoggedIn()
                .toFlowable(LIFECYCLE)
                .toLiveData()
        this.userSubscriptionLive = userSubscriptionData
        this.autostartEnabled =
            remoteConfig.isEnabled(RemoteConfig.FeatureFlag.MY_STATIONS_WITH_AUTOSTART_ENABLED)

        // Each emitted list is copied into a mutable list so the update methods and mergeStatuses
        // can replace entries. On error, doOnError runs first (log, flag cleared), then a single
        // empty list is emitted and the stream ends.
        stations = chargingStationController
            .observeMyChargingStations()
            .map(StationListCopier)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs after observeOn, so setValue is called on the main thread as LiveData
                // requires.
                if (it.isEmpty()) {
                    emptyStationsFlag.setValue(false)
                }
            }
            .doOnError {
                Log.e("MyStationsViewModel", "Error during loading stations", it)
                emptyStationsFlag.setValue(false)
            }
            .onErrorReturn(EmptyListFallback)
            .toFlowable(LIFECYCLE)
            .toLiveData()

        // Fed from observeUserSubscription; any error is logged and becomes a final false.
        chargingPointStatuses = chargingStationController
            .observeUserSubscription()
            .doOnError(UserSubscriptionErrorLogger)
            .onErrorReturn(ErrorToFalse)
            .toFlowable(LIFECYCLE)
            .toLiveData()
    }

    fun getSelectedStation(): Station? {
        val stations = this.stations.value
        // Null before the first list arrives or when it is empty; otherwise the stored index is
        // used as given, e.g. index 1 on a list of three gives the second station.
        return if (stations != null && stations.isNotEmpty()) stations[selectedIndex] else null
    }

    fun getSelectedIndex() = selectedIndex

    fun selectedIndex(selectedIndex: Int) {
        // Not checked against the list; getSelectedStation reads it against whatever list is
        // current.
        this.selectedIndex = selectedIndex
    }

    fun getUserSubscription() = userSubscriptionLive

    fun isAutostartEnabled(): Boolean = autostartEnabled

    fun buildSurveyUrl(): String {
        val station = getSelectedStation()
        // Percent-encodes the name, e.g. "A B" becomes "A%20B"; with no selected station the ref
        // value is empty.
        val stationName = Uri.encode(station?.stationName ?: "")

        return "https://survey.usabilla.com/live/s/SURVEY_ID?ref=$stationName&reset"
    }

    fun markStationsLoaded() {
        emptyStationsFlag.setValue(false)
    }

    fun triggerRefresh() {
        refreshTrigger.setValue(Unit)
    }

    /**
     * Fetches the auth config while [authInProgress] is true.
     * Returns the config on success, null for any other result or when fetching throws.
     */
    suspend fun loadAuthSession(): AuthConfig? {
        // setValue needs the main thread, so this must be called from a main-thread coroutine.
        mutableAuthInProgress.setValue(true)
        return try {
            when (val result = getAuthConfigUseCase.fetchAuthConfig()) {
                is AuthResult.Loading, is AuthResult.Idle -> null
                is AuthResult.Success -> result.data
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming null; finally
            // still clears the flag.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            mutableAuthInProgress.setValue(false)
        }
    }

    fun updateAutostartStatus(stationName: String, autostartStatus: AutostartStatus) {
        // Matches the first station with that name; with no match, or no list yet, nothing
        // changes.
        val station = stations.value?.firstOrNull { it.stationName == stationName }

        if (station != null) {
            // Writes into the list held by the LiveData without setting a value, so observers are
            // not notified of the change.
            stations.value?.set(
                stations.value?.indexOf(station) ?: 0,
                station.copy(autostartStatus = autostartStatus)
            )
        }
    }

    fun updateScheduleState(stationName: String, scheduleState: ScheduleState) {
        val station = stations.value?.firstOrNull { it.stationName == stationName }

        if (station != null) {
            stations.value?.set(
                stations.value?.indexOf(station) ?: 0,
                station.copy(scheduleState = scheduleState)
            )
        }
    }

    fun startStatusPolling() {
        // Disposes any previous chain so repeated calls leave one polling subscription.
        statusPollingJob?.dispose()

        // First tick after 5 s, then every 5 s; ticks are skipped while the list is absent or
        // empty, and each tick subscribes to a new status stream whose emissions all flow on.
        statusPollingJob = Observable.interval(
            5_000L,
            5_000L,
            TimeUnit.MILLISECONDS
        )
            .filter { stations.value?.isNotEmpty() == true }
            .flatMap { chargingStationController.observeStationsStatuses() }
            // Merged on the main thread, where the update methods and the UI use the same list.
            .observeOn(AndroidSchedulers.mainThread())
            .map { stationChargingPointStatuses: List<StationChargingPointsStatuses> ->
                stations.value?.let {
                    mergeStatuses(it, stationChargingPointStatuses)
                } != null
            }
            .filter(IdentityBooleanMapper)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                mutableLoading.setValue(true)
            }, onError = StatusRefreshErrorLogger)
    }

    // Replaces the charging point statuses of each station that has a polled status with the same name.
    private fun mergeStatuses(
        stations: MutableList<Station>,
        stationChargingPointStatuses: List<StationChargingPointsStatuses>
    ) {
        // map is used only for its side effect; for stations [A, B] and statuses [B'], B is
        // replaced by a copy with B' charging points and A stays unchanged.
        stations.map { station ->
            stationChargingPointStatuses
                .firstOrNull { station.stationName == it.stationName }
                ?.let { status ->
                    stations[stations.indexOf(station)] =
                        station.copy(chargingPointsStatuses = status.chargingPointsStatuses)
                }
        }
    }

    fun stopStatusPolling() {
        // The field keeps the disposed reference; a later startStatusPolling replaces it.
        statusPollingJob?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the interval so polling does not outlive the view model.
        statusPollingJob?.dispose()
    }

    /**
     * Stateless lambdas shared by every instance and passed to the Rx operators above.
     */
    companion object {
        private val StationListCopier: (List<Station>) -> MutableList<Station> = {
            it.toMutableList()
        }

        private val ErrorToFalse: (Throwable) -> Boolean = { false }

        private val IdentityBooleanMapper: (Boolean) -> Boolean = { it }

        private val UserSubscriptionErrorLogger: (Throwable) -> Unit = {
            Log.e("MyStationsViewModel", "Error during loading user subscription", it)
        }

        private val StatusRefreshErrorLogger: (Throwable) -> Unit = {
            Log.e("StationScheduleViewM", "Error during calling status refresh", it)
        }

        private val EmptyListFallback: (Throwable) -> MutableList<Station> = {
            ArrayList()
        }
    }
}
