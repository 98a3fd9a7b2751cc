/*
 * Loads, saves and toggles a station's price optimized charging configuration through
 * PriceOptimizedChargingService, and publishes the results to the UI as LiveData. loadConfig
 * caches the last configuration and state it received. saveConfig and applyConfigState compare new
 * values against that cache and send analytics events for each field that changed. Every Rx
 * subscription goes into one set, and onCleared disposes all of them.
 */
package com.eltetix.laadpalen.viewmodel

import app.analytics.AnalyticsEvent2.POC_ACTIVE_DAYS_CHANGED
import app.analytics.AnalyticsEvent2.POC_BATTERY_CAPACITY_CHANGED
import app.analytics.AnalyticsEvent2.POC_CURRENT_SOC_CHANGED
import app.analytics.AnalyticsEvent2.POC_DEPARTURE_TIME_CHANGED
import app.analytics.AnalyticsEvent2.POC_EXPECTED_SOC_CHANGED
import app.analytics.AnalyticsEvent2.POC_TOGGLED
import app.analytics.AnalyticsEvent2.POC_VOLUME_TO_CHARGE_CHANGED
import app.analytics.AnalyticsTracker
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.PriceOptimizedChargingService
import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.ConfigState
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PriceOptimizedChargingConfigViewModel(
    private val priceOptimizedChargingController: PriceOptimizedChargingService,
    private val nuonAnalytics: AnalyticsTracker
) : ViewModel() {

    /**
     * Entries are added on every load, save or toggle and are only released in onCleared.
     */
    private val disposables = mutableSetOf<Disposable>()

    private val _configStateLiveData = MutableLiveData<ConfigState?>()
    val configStateLiveData: LiveData<ConfigState?> = _configStateLiveData
    private val _configLiveData = MutableLiveData<PriceOptimizedChargingConfig?>()
    val configLiveData: LiveData<PriceOptimizedChargingConfig?> = _configLiveData

    sealed class LoadState {
        object Loading : LoadState()
        object Loaded : LoadState()

        data class NotLoaded(val exception: Throwable) : LoadState()
    }

    private val _loadStateLiveData = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> = _loadStateLiveData

    sealed class SendState {
        object Sending : SendState()
        object Sent : SendState()

        data class NotSent(val exception: Throwable) : SendState()
    }

    private val _sendStateLiveData = MutableLiveData<SendState>()
    val sendStateLiveData: LiveData<SendState> = _sendStateLiveData

    /**
     * Only loadConfig sets these. A save or toggle does not update them, so repeated saves are all
     * compared against the last loaded values.
     */
    private var config: PriceOptimizedChargingConfig? = null
    private var configState: ConfigState? = null

    /**
     * The load-state stream emits Loading first because of startWith, then Loaded or NotLoaded. A
     * failure is turned into a value, so the subscription never receives an error. configLiveData
     * keeps its previous value when the response has no configuration.
     */
    fun loadConfig(stationName: String) {
        disposables += priceOptimizedChargingController.getPriceOptimizedChargingConfig(stationName).toObservable().doOnNext {
            config = it.configuration
            configState = it.configState

            _configStateLiveData.value = it.configState

            val config = it.configuration
            if (config != null) {
                _configLiveData.value = config
            }
        }.map<LoadState> {
            LoadState.Loaded
        }.doOnError{
            Log.w("PriceOptimizedConfigVM", "Price optimized configuration was not loaded", it)

            // On failure the UI is shown NOT_AVAILABLE, not the last known state.
            _configStateLiveData.value = ConfigState.NOT_AVAILABLE
        }.onErrorReturn {
            LoadState.NotLoaded(it)
        }.startWith(LoadState.Loading).doOnNext {
            _loadStateLiveData.value = it
        }.subscribe()
    }

    /**
     * Emits one event per changed field, with before and after values. trackChanges is only called
     * once a config has been loaded, but if oldConfig were null, battery capacity and departure
     * time would always be reported because of their explicit null checks.
     */
    private fun trackChanges(oldConfig: PriceOptimizedChargingConfig?, config: PriceOptimizedChargingConfig) {
        if (oldConfig?.stateOfCharge?.current != config.stateOfCharge.current) {
            nuonAnalytics.trackEvent(POC_CURRENT_SOC_CHANGED, fromToMap(oldConfig?.stateOfCharge?.current, config.stateOfCharge.current))
        }
        if (oldConfig?.stateOfCharge?.expected != config.stateOfCharge.expected) {
            nuonAnalytics.trackEvent(POC_EXPECTED_SOC_CHANGED, fromToMap(oldConfig?.stateOfCharge?.expected, config.stateOfCharge.expected))
        }
        if (oldConfig?.volumeToCharge != config.volumeToCharge) {
            nuonAnalytics.trackEvent(POC_VOLUME_TO_CHARGE_CHANGED, fromToMap(oldConfig?.volumeToCharge, config.volumeToCharge))
        }
        if (oldConfig == null || oldConfig.batteryCapacity != config.batteryCapacity) {
            nuonAnalytics.trackEvent(POC_BATTERY_CAPACITY_CHANGED, fromToMap(oldConfig?.batteryCapacity, config.batteryCapacity))
        }

        if (oldConfig?.days != config.days) {
            // Days are compared as whole collections and logged as comma-joined weekDay strings,
            // for example "a, b".
            nuonAnalytics.trackEvent(POC_ACTIVE_DAYS_CHANGED, fromToMap(oldConfig?.days?.joinToString { it.weekDay }, config.days.joinToString { it.weekDay }))
        }

        if (oldConfig == null || oldConfig.endHour != config.endHour) {
            nuonAnalytics.trackEvent(POC_DEPARTURE_TIME_CHANGED, fromToMap(oldConfig?.endHour, config.endHour))
        }
    }

    /**
     * POC_TOGGLED fires only when the labels differ, so "off" to "on" is tracked and "on" to "on"
     * is not.
     */
    private fun trackToggle(oldState: String?, state: String?) {
        if (oldState != state) {
            nuonAnalytics.trackEvent(POC_TOGGLED, fromToMap(oldState, state))
        }
    }

    /**
     * The UI first sees Sending and then either Sent or NotSent. Change tracking below runs right
     * after subscribing, before the save finishes, whether or not the save later succeeds.
     */
    fun saveConfig(stationName: String, config: PriceOptimizedChargingConfig) {
        disposables += priceOptimizedChargingController.savePriceOptimizedChargingConfig(stationName, config)
            .andThen(Observable.just<SendState>(SendState.Sent))
            .onErrorReturn { SendState.NotSent(it) }
            .startWith(SendState.Sending)
            .doOnNext { _sendStateLiveData.value = it }
            .subscribe()

        // Nothing is tracked if no configuration has been loaded yet.
        this.config?.let {
            trackChanges(it.copy(), config)
        }
    }

    /**
     * Every value other than ON is labelled "off".
     */
    private fun changeStateLabel(state: ChangeConfigState) = when (state) {
        ChangeConfigState.ON -> "on"
        else -> "off"
    }

    /**
     * Null and every non-ON state are labelled "off".
     */
    private fun configStateLabel(configState: ConfigState?) = when (configState) {
        ConfigState.ON -> "on"
        else -> "off"
    }


    /**
     * The UI is not changed here on success. On failure configStateLiveData is set to the opposite
     * of the requested state, so a failed switch to ON shows OFF.
     */
    fun applyConfigState(stationName: String, configState: ChangeConfigState) {
        disposables += priceOptimizedChargingController.changePriceOptimizedChargingState(stationName, configState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _configStateLiveData.value = when (configState) {
                        ChangeConfigState.ON -> ConfigState.OFF
                        else -> ConfigState.ON
                    }

                    Log.w("PriceOptimizedConfigVM", "Price optimized configuration state was not applied", it)
                }
            )

        // The toggle is tracked immediately, before the request completes. With no loaded state
        // the "from" value is null.
        trackToggle(this.configState?.let { configStateLabel(it) }, changeStateLabel(configState))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.forEach { it.dispose() }
    }

    companion object

    /**
     * String templates render null as "null", so a change from null to 5 is recorded as
     * from="null", to="5".
     */
    private fun fromToMap(from: Any?, to: Any?) = mapOf("from" to "$from", "to" to "$to")
}
