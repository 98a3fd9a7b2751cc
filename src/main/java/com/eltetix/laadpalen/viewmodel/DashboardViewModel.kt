/*
 * Drives the dashboard screen. Construction starts background work: it syncs money authorization
 * info, caches an offline map region, removes stored credit cards and refreshes pending
 * assignments, which feeds the pending count into the authentication monitor. The UI sends auth
 * codes to processAuthCode, which skips repeated codes and runs the exchange in viewModelScope
 * while posting loading. Charge plans come in through showChargePlan, and the texts for the
 * platform-down banner are read from remote config once, in the device language.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.annotation.CheckResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.ChargingMapLoader
import app.charging.ChargingSessionManager
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import app.charging.MoneyAuthorizationManager
import app.config.RemoteConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.toLiveData
import app.session2.AuthenticationMonitor
import app.auth3.AuthCodeExchanger
import java.util.Locale

class DashboardViewModel(
    private val userController: DeviceRegistrar,
    private val chargingSessionController: ChargingSessionManager,
    private val processAuthCodeUseCase: AuthCodeExchanger,
    private val authenticationMonitor: AuthenticationMonitor,
    chargingSessionMoneyAuthorizationController: MoneyAuthorizationManager,
    mobileRemoteRepository: ChargingMapLoader,
    private val paymentController: LocalPaymentMethodManager,
    remoteConfig: RemoteConfig
) : ViewModel() {

    /**
     * Has a single variant for now, so observers get either no value or a ChargePlan.
     */
    sealed class ChargePlanState {
        data class ChargePlan(
            val stationName: String,
            val connectorId: Int,
            val stationImageUrl: String?,
            val connectorStatus: String
        ) :  ChargePlanState()
    }

    /**
     * Holds no value until showChargePlan is first called.
     */
    private val _chargePlan = MutableLiveData<ChargePlanState>()
    val chargePlan: LiveData<ChargePlanState> get() = _chargePlan

    // Builds a new LiveData over the logged-in state on every read
    val chargingSessionLiveData
        get() = userController.getUserLoggedIn().toFlowable(BackpressureStrategy.LATEST).toLiveData()

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Starts as null until the monitor emits, and keeps collecting for 5 seconds after the last
     * collector leaves, so a quick configuration change does not restart the upstream flow.
     */
    val authState = authenticationMonitor.loginExpired.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )


    /**
     * Lint flags callers that ignore the returned value.
     */
    @CheckResult
    fun isLoggedIn(): Boolean {
        return userController.isLoggedIn()
    }

    /**
     * Set before the coroutine starts, so a code that is repeated is ignored even if its exchange
     * was skipped or did not complete.
     */
    private var lastAuthCode: String? = null

    /**
     * Exchanges each new auth code, unless the user is already logged in.
     */
    fun processAuthCode(authCode: String) {
        if (lastAuthCode != authCode) {
            lastAuthCode = authCode
            viewModelScope.launch {
                if (chargingSessionLiveData.value != true) {
                    _loading.postValue(true)
                    processAuthCodeUseCase.exchangeCode(authCode)
                    _loading.postValue(false)
                }
            }
        }
    }

    /**
     * Init blocks and property initializers run in source order, so this work starts before the
     * banner properties below are assigned.
     */
    init {
        chargingSessionMoneyAuthorizationController.syncMoneyAuthorizationInfo()
        mobileRemoteRepository.cacheOfflineRegion()
        // Runs on the IO scheduler; only errors are handled, by printing them.
        paymentController.removeAllCreditCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
            })

        // The result is delivered on the main thread, and its pendingAssignments count is handed
        // to the authentication monitor.
        paymentController.refreshPendingAssignments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                authenticationMonitor.setPendingCount(it.pendingAssignments)
            }, onError = {
                it.printStackTrace()
            })
    }

    /**
     * Each call replaces the previous plan; postValue makes it callable from any thread.
     */
    fun showChargePlan(stationName: String, connectorId: Int, stationImageUrl: String?, connectorStatus: String) {
        _chargePlan.postValue(ChargePlanState.ChargePlan(stationName, connectorId, stationImageUrl, connectorStatus))
    }

    /**
     * Read once at construction, so later remote config updates are not reflected until a new
     * ViewModel is created.
     */
    val platformDownBannerEnabled = remoteConfig.isEnabled(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_ENABLED)
    /**
     * Selected by the default locale's language code at construction, for example "de" picks the
     * German title, while any language without its own branch, such as "fr", falls back to
     * English.
     */
    val platformDownBannerTitle = when(Locale.getDefault().language) {
        "de" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TITLE_DE)
        "nl" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TITLE_NL)
        "sv" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TITLE_SV)
        else -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TITLE_EN)
    }
    /**
     * Uses the same language mapping as the title, so title and text always come from the same
     * language.
     */
    val platformDownBannerText  = when(Locale.getDefault().language) {
        "de" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TEXT_DE)
        "nl" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TEXT_NL)
        "sv" -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TEXT_SV)
        else -> remoteConfig.getString(RemoteConfig.FeatureFlag.PLATFORM_DOWN_BANNER_TEXT_EN)
    }
}
