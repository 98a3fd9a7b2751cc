/*
 * Runs the charging-session screen: it starts a session at the selected charging point, follows
 * that point's status, stops a chosen active session and reports a start that took too long. Every
 * path builds a ChargingState through buildStepState, which also publishes the step, wraps it in
 * an AnimationConfig and posts it to stateLiveData for the screen to play. Starts and stops are Rx
 * chains that run on the io scheduler, and their results are handled on the main thread. Active
 * sessions arrive as flows and are exposed as LiveData and StateFlow. The flags sessionRequested
 * and startInProgress, which go through saveState and restoreState, decide whether startSession
 * actually starts charging or only observes and refreshes.
 */
package com.eltetix.laadpalen.chargingsession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.auth3.GetAuthConfigUseCase
import app.charging.ActiveSessionsViewModel
import app.charging.ChargingSelectionViewModel
import app.charging.ChargingSessionManager
import app.charging.LocalPaymentMethodManager
import app.charging.MoneyAuthorizationManager
import app.charging.ui.AnimationConfig
import app.charging.ui.ChargingState
import com.eltetix.laadpalen.R
import app.auth.model.AuthConfig
import app.network.result.AuthResult
import util.Clock
import app.extensions3.parseIsoDate
import app.extensions3.formatFloat
import app.extensions3.getOrNull as safeGet
import androidx.lifecycle.toLiveData
import navigation.AppNavigation
import app.polling.PollerController
import app.sessions2.ChargingSessionPoller
import app.config.RemoteConfig
import app.auth.AuthenticationManager
import app.errors.AuthorizationRefusedException as MoneyAuthorizationException
import app.logging.AppLogger as StatusLog
import com.drarorio.domain.enums.ChargingSessionStartStep
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.presenter.DatePrinter
import com.drarorio.network.exception.UnauthorisedException
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * remoteConfig is not kept as a property; it is read once by the two initializers below, so a
 * later remote change does not reach this instance.
 */
class ChargingSessionViewModel(
    private val chargingLocationPointController: ChargingSelectionViewModel,
    val chargingSessionController: ChargingSessionManager,
    val reactiveChargingSessionController: ActiveSessionsViewModel,
    private val chargingSessionMoneyAuthorizationController: MoneyAuthorizationManager,
    val appClock: Clock,
    val appNavigation: AppNavigation,
    remoteConfig: RemoteConfig,
    private val getNetworkActiveDorviLixFlow: ChargingSessionPoller,
    private val refreshActiveSessionFlowUseCase: PollerController,
    val authenticationManager: AuthenticationManager,
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    val paymentController: LocalPaymentMethodManager
) : ViewModel() {

    /**
     * Set when a start goes pending, and cleared on started, on a charger error or on a timeout.
     * checkSessionTimeout measures only while it is non-null.
     */
    private var sessionStartTimeMillis: Long? = null

    /**
     * WhileSubscribed(5000) keeps the poller's stream collected for five seconds after the last
     * collector leaves, so a quick screen rotation does not restart it. Readers see an empty list
     * until the first emission.
     */
    val activeSessionsState: StateFlow<List<NetworkActiveChargingSession>> =
        getNetworkActiveDorviLixFlow.sharedSessions
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList()
            )

    /**
     * Assigned in init. Its value stays null until the LiveData first emits, and stopSession and
     * checkSessionTimeout both depend on that.
     */
    private val activeSessionsLiveData: LiveData<List<NetworkActiveChargingSession>>

    init {
        activeSessionsLiveData = reactiveChargingSessionController.getSessionsFlow()
            .map(SessionSorter)
            .toLiveData()
    }

    /**
     * Orders sessions newest start first, because compareValues gets the second session before the
     * first. For starts at 10:00 and 11:00, the 11:00 session comes first. Both ISO strings are
     * parsed again on every comparison.
     */
    object SessionSorter : (List<NetworkActiveChargingSession>) -> List<NetworkActiveChargingSession> {
        override fun invoke(session: List<NetworkActiveChargingSession>): List<NetworkActiveChargingSession> =
            session.sortedWith(SessionStartTimeComparator)

        private object SessionStartTimeComparator : Comparator<NetworkActiveChargingSession> {
            override fun compare(
                first: NetworkActiveChargingSession,
                second: NetworkActiveChargingSession
            ): Int =
                compareValues(
                    second.sessionStartTime.parseIsoDate().time,
                    first.sessionStartTime.parseIsoDate().time
                )
        }
    }


    /**
     * Read fresh on every access, so it always follows the point selected right now. It is null
     * when no point is selected.
     */
    private val currentChargingPoint: ChargingPointNew?
        get() = chargingLocationPointController.getSelectedChargingPoint()

    /**
     * Null when there is no selected point or the point has no location or country; otherwise the
     * info is looked up by country.
     */
    val moneyAuthorizationInfo: MoneyAuthorizationInfo?
        get() = currentChargingPoint?.location?.country?.let { country ->
            chargingSessionMoneyAuthorizationController.findMoneyAuthorizationInfo(
                country
            )
        }

    // live data
    val activeSessions: LiveData<List<NetworkActiveChargingSession>>
        get() = activeSessionsLiveData

    /**
     * Only checkSessionTimeout sets this, and only to true; nothing in this class resets it.
     */
    private val sessionTimeoutLiveData = MutableLiveData<Boolean>()
    val sessionTimeout: LiveData<Boolean>
        get() = sessionTimeoutLiveData

    /**
     * Every animation the screen plays is posted here, each carrying the ChargingState built by
     * buildStepState.
     */
    private val stateLiveData = MutableLiveData<AnimationConfig>()
    val stateConfig: LiveData<AnimationConfig>
        get() = stateLiveData

    /** The start step of each state built, for the start sheet; loading while the loader plays. */
    private val stepLiveData = MutableLiveData<ChargingSessionStartStep?>()
    val step: LiveData<ChargingSessionStartStep?>
        get() = stepLiveData
    /**
     * Recomputed for each posted state, so TimerAnimation and every other config map to false.
     */
    val loading: LiveData<Boolean> = stateLiveData.map { it is AnimationConfig.LoaderAnimation }

    /** Whether the start sheet starts a session at the selected point or follows the one there. */
    var igniteSession = false

    /**
     * Holds the start argument of the last startSession call. startChargingIfRequested acts only
     * while this is true and no start is in progress.
     */
    private var sessionRequested = false
    private var session: ChargingSession? = null
    /**
     * Both fields begin disposed, so a dispose call before the first subscription does nothing.
     * onCleared disposes both.
     */
    private var sessionDisposable = Disposables.disposed()
    private var startDisposable = Disposables.disposed()
    private var startInProgress = false
    private var isActive = false
    /**
     * Index into the sorted active sessions. It picks the session shown by the STARTED state and
     * the one stopSession stops, and it is shown as sessionId index + 1.
     */
    var selectedIndex = 0
        private set

    private val ratingIntervalDays: Long =
        remoteConfig.getLong(RemoteConfig.FeatureFlag.DAYS_BETWEEN_SHOWING_RATING)

    private val volumeUpdatesEnabled: Boolean =
        remoteConfig.getBoolean(RemoteConfig.FeatureFlag.VOLUME_UPDATES_ENABLED)


    ///////////////////////// Charging start sequence ///////////////////////

    fun startCharging() {
        // Set before the checks below. An early return therefore still blocks
        // startChargingIfRequested until a start error, onChargerError, a close, a timeout or
        // restoreState clears the flag.
        startInProgress = true

        val selectedChargingPoint = chargingLocationPointController.getSelectedChargingPoint() ?: return

        // No second start is sent while the controller reports a session at this point.
        if (chargingSessionController.hasActiveSessionAt(selectedChargingPoint.uuid)) {
            return
        }

        stateLiveData.value = AnimationConfig.LoaderAnimation(buildStepState(ChargingSessionStartStep.IGNITING))

        // The result is handled on the main thread so LiveData.value can be set directly. The
        // subscription is held so onCleared can cancel a request that is still running.
        startDisposable = chargingSessionController.startChargingSession(selectedChargingPoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (it.status === ChargingSessionStatus.STARTED) {
                        stateLiveData.value =
                            AnimationConfig.ChargingAnimation(buildStepState(ChargingSessionStartStep.STARTED))
                        sessionStartTimeMillis = null
                    } else {
                        stateLiveData.value = AnimationConfig.TimerAnimation(
                            buildStepState(ChargingSessionStartStep.START_PENDING),
                            speed = chargeProgress
                        )
                        markStartTime()
                    }
                },
                onError = {
                    it.printStackTrace()
                    (if (it is MoneyAuthorizationException) {
                        ChargingSessionStartStep.ERROR_MONEY_AUTHORISATION
                    } else if (it is UnauthorisedException) {
                        ChargingSessionStartStep.ERROR_UNAUTHORISED
                    } else {
                        ChargingSessionStartStep.ERROR_CHARGER
                    }).let { errorStep ->
                        stateLiveData.value = AnimationConfig.EmptyAnimation(buildStepState(errorStep))
                    }
                    startInProgress = false
                }
            )
    }

    /**
     * With igniteSession true this starts charging; with false it only follows the point's status
     * and refreshes the sessions.
     */
    fun start() = startSession(igniteSession)

    /** A retry after a start error. */
    fun onErrorActionClicked() = startSession(true)

    /** Back on screen: the stored sessions' statuses are fetched again. */
    fun onViewStarted() = chargingSessionController.refreshSessionStatuses()

    /** A start once made is not made again by the recreated screen. */
    fun saveState(state: Bundle) = state.putBoolean("START_IN_PROGRESS", startInProgress)

    /**
     * A Bundle without the key yields false, so a fresh screen may start.
     */
    fun restoreState(state: Bundle) {
        startInProgress = state.getBoolean("START_IN_PROGRESS")
    }

    fun startChargingIfRequested() {
        if (sessionRequested && !startInProgress) {
            startCharging()
        }
    }

    /**
     * Shows the charger error, stops the timeout clock and allows a new start.
     */
    fun onChargerError() {
        stateLiveData.value =
            AnimationConfig.EmptyAnimation(buildStepState(ChargingSessionStartStep.ERROR_CHARGER))
        sessionStartTimeMillis = null
        startInProgress = false
    }

    ////////////////////////////////////////////////////////////////////////


    fun onSelectedIndexChanged(index: Int) {
        // The STARTED state is posted even when the index is unchanged, so the card is always
        // rebuilt for the current index.
        if (selectedIndex != index) {
            selectedIndex = index
        }
        stateLiveData.value = AnimationConfig.ChargingAnimation(buildStepState(ChargingSessionStartStep.STARTED))
    }

    /**
     * The started state is built only after the refresh callback runs, so it reads the updated
     * session list.
     */
    fun onStartRequested() {
        reactiveChargingSessionController.refreshSessions {
            updateSessionState(true)
        }
    }

    /**
     * True shows STARTED and stops the timeout clock; onSelectedIndexChanged then posts the same
     * state once more. False shows CLOSE, using the volume and duration stored by stopSession, and
     * allows a new start.
     */
    fun updateSessionState(started: Boolean) {
        if (started) {
            stateLiveData.value =
                AnimationConfig.ChargingAnimation(buildStepState(ChargingSessionStartStep.STARTED))
            onSelectedIndexChanged(selectedIndex)
            sessionStartTimeMillis = null
        } else {
            stateLiveData.value = AnimationConfig.IdleAnimation(buildStepState(ChargingSessionStartStep.CLOSE))
            startInProgress = false
        }

        // In both cases one poll runs off the main thread to refresh activeSessionsState.
        viewModelScope.launch(Dispatchers.IO) {
            refreshActiveSessionFlowUseCase.pollOnce()
        }
    }

    fun observeSessionStatus() {
        // The previous subscription is dropped so only one point is followed at a time. Without a
        // selected point, a freshly generated random UUID is observed instead.
        sessionDisposable.dispose()
        sessionDisposable =
            chargingSessionController.observeChargingPointSession(
                currentChargingPoint?.uuid ?: UUID.randomUUID()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (session?.status != it.value?.status) {
                            session = it.value
                            StatusLog.log("Last charging session status is: ${session?.status}")
                            when (session?.status) {
                                // This case and the next only build the state, which publishes the
                                // step through stepLiveData. No animation is posted, so the one
                                // already playing continues.
                                ChargingSessionStatus.START_PENDING_FOR_BILLING_AUTHORIZATION -> {
                                    buildStepState(ChargingSessionStartStep.AUTHORIZATION)
                                }

                                ChargingSessionStatus.START_PENDING_AUTHORIZED -> {
                                    buildStepState(ChargingSessionStartStep.IGNITING)
                                }

                                // The start time is marked before the timer is built. The timer
                                // speed comes from the server start date through chargeProgress.
                                ChargingSessionStatus.START_PENDING -> {
                                    markStartTime()
                                    stateLiveData.value =
                                        AnimationConfig.TimerAnimation(
                                            buildStepState(ChargingSessionStartStep.START_PENDING),
                                            speed = chargeProgress
                                        )
                                }

                                ChargingSessionStatus.STARTED -> {
                                    sessionStartTimeMillis = null
                                    stateLiveData.value =
                                        AnimationConfig.ChargingAnimation(buildStepState(ChargingSessionStartStep.STARTED))
                                    // The active sessions were fetched as the screen opened, maybe before this
                                    // session was there: fetched again, as on the started message, for its details.
                                    onStartRequested()
                                }

                                ChargingSessionStatus.STOP_PENDING -> {
                                    stateLiveData.value =
                                        AnimationConfig.LoaderDoneAnimation(buildStepState(ChargingSessionStartStep.STOP_PENDING))
                                }

                                else -> {
                                }
                            }
                        }
                    },
                    onError = ErrorLogger
                )
    }

    /**
     * The error is only printed. Rx ends the stream after onError, so no further status changes
     * arrive until observeSessionStatus is called again.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Uses wall-clock milliseconds, the same clock checkSessionTimeout compares against.
     */
    fun markStartTime() {
        sessionStartTimeMillis = System.currentTimeMillis()
    }

    /**
     * The order matters: the request flag is set before startChargingIfRequested reads it, and the
     * status subscription exists before any start is sent. The state shown is chosen only after
     * the sessions refresh. abort runs if building that state throws.
     */
    fun startSession(
        start: Boolean,
        showStarted: Boolean = false,
        closeAfterStop: Boolean = false,
        abort: () -> Unit = NoOpAction
    ) {
        sessionRequested = start
        observeSessionStatus()
        startChargingIfRequested()

        reactiveChargingSessionController.refreshSessions {
            try {
                if (start) {
                    // A pending timer stays a timer, rebuilt with the current chargeProgress, so
                    // the loader does not replace the pending bar.
                    if (stateLiveData.value is AnimationConfig.TimerAnimation) {
                        stateLiveData.value =
                            AnimationConfig.TimerAnimation(
                                buildStepState(ChargingSessionStartStep.START_PENDING),
                                speed = chargeProgress
                            )
                    } else {
                        stateLiveData.value =
                            AnimationConfig.LoaderAnimation(
                                buildStepState(ChargingSessionStartStep.IGNITING)
                            )
                    }
                } else if (reactiveChargingSessionController.activeSession != null) {
                    stateLiveData.value =
                        AnimationConfig.LoaderDoneAnimation(buildStepState(ChargingSessionStartStep.STOP_PENDING))
                    if (closeAfterStop) {
                        stateLiveData.value =
                            AnimationConfig.IdleAnimation(buildStepState(ChargingSessionStartStep.CLOSE))
                        clearActiveSession()
                    }
                } else if (!showStarted) {
                    stateLiveData.value =
                        AnimationConfig.ChargingAnimation(buildStepState(ChargingSessionStartStep.STARTED))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                abort()
            }
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    fun stopSession() {
        // Nothing happens until the sessions LiveData has a value and selectedIndex is within it.
        if (activeSessionsLiveData.value != null) {
            val selectedChargingPoint = activeSessionsLiveData.value!!.safeGet(selectedIndex)

            if (selectedChargingPoint != null) {
                // The session, its volume and the duration from its start to appClock.now are
                // stored on the controller for the later CLOSE state. The duration becomes an
                // empty string when printDuration returns null.
                reactiveChargingSessionController.activeSession = selectedChargingPoint
                reactiveChargingSessionController.sessionVolume =
                    formatFloat(selectedChargingPoint.volume)
                reactiveChargingSessionController.sessionStatus =
                    DatePrinter.printDuration(
                        selectedChargingPoint.sessionStartTime.parseIsoDate(),
                        appClock.now()
                    ) ?: ""

                stateLiveData.value =
                    AnimationConfig.LoaderDoneAnimation(buildStepState(ChargingSessionStartStep.STOP_PENDING))

                // UUID.fromString throws IllegalArgumentException on a session id that is not a
                // UUID. This happens on the calling thread, before the chain is subscribed.
                chargingSessionController.stopChargingSession(UUID.fromString(selectedChargingPoint.sessionId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            if (it is UnauthorisedException) {
                                stateLiveData.value =
                                    AnimationConfig.EmptyAnimation(buildStepState(ChargingSessionStartStep.ERROR_CHARGER_STOP))
                            } else {
                                stateLiveData.value =
                                    AnimationConfig.EmptyAnimation(buildStepState(ChargingSessionStartStep.ERROR_CHARGER_STOP))
                                startInProgress = false
                            }
                        },

                        onComplete = {
                            Single.fromCallable {
                                // After a stop completes, the stopped session's id is written on
                                // the io scheduler, and the emitted result is ignored.
                                reactiveChargingSessionController.selectedSessionId =
                                    selectedChargingPoint.sessionId
                            }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                        }
                    )
            }
        }
    }

    /**
     * Publishes the step to stepLiveData before building, even when the result is null. For
     * example, STARTED with selectedIndex 1 and two sorted sessions builds an ActiveSession for
     * the second one, with sessionId 2. With only one session the lookup gives null, and so does
     * the result.
     */
    fun buildStepState(step: ChargingSessionStartStep?): ChargingState? {
        stepLiveData.value = step
        return when (step) {
        ChargingSessionStartStep.START_PENDING, ChargingSessionStartStep.AUTHORIZATION, ChargingSessionStartStep.IGNITING -> {
            // The three start steps share ChargingStarted and differ only in their string. The id
            // number is empty when no point is selected.
            ChargingState.ChargingStarted(
                (currentChargingPoint?.getIdNumber() ?: ""),
                if (step === ChargingSessionStartStep.START_PENDING) {
                    R.string.charging_step_start_pending
                } else if (step === ChargingSessionStartStep.AUTHORIZATION) {
                    R.string.charging_step_authorization
                } else if (step === ChargingSessionStartStep.IGNITING) {
                    R.string.charging_step_igniting
                } else {
                    R.string.charging_step_fallback
                }
            )
        }

        ChargingSessionStartStep.STARTED -> {
            reactiveChargingSessionController.getSortedSessions().safeGet(selectedIndex)?.run {
                ChargingState.ActiveSession(
                    sessionId = (selectedIndex + 1),
                    operator = location?.cpo ?: "",
                    chargingPointName = location?.displayName ?: "",
                    chargingPointAddress = location?.street ?: "",
                    networkActiveChargingSession = this,
                    moneyAuthorization = moneyAuthorizationInfo,
                    paid = remoteStartStopAvailable,
                    reference = location?.pointUUID,
                    active = location?.canReportIssues ?: false
                )
            }
        }

        // The name comes from the session stored by stopSession, not from the selected point.
        ChargingSessionStartStep.STOP_PENDING -> {
            ChargingState.ChargingStopped(
                reactiveChargingSessionController.activeSession?.location?.displayName ?: "",
                R.string.charging_step_igniting
            )
        }

        // The volume text is suffixed with the unit: a stored "12.5" reads "12.5 kWh".
        ChargingSessionStartStep.CLOSE -> {
            ChargingState.ChargingCompleted(
                reactiveChargingSessionController.activeSession?.location?.displayName ?: "",
                "${reactiveChargingSessionController.sessionVolume} kWh",
                reactiveChargingSessionController.sessionStatus
            )
        }

        ChargingSessionStartStep.ERROR_CHARGER -> {
            // The error states pass a title string, a message string and an icon drawable,
            // whatever the parameter names say.
            ChargingState.ChargingProgress(
                R.string.charging_error_start_title, R.string.charging_error_charger_message,
                currentPercent = R.drawable.ic_close_fixed,
                moneyAuthorization = moneyAuthorizationInfo
            )
        }

        ChargingSessionStartStep.ERROR_CHARGER_STOP -> {
            ChargingState.ChargingProgress(
                startPercent = R.string.charging_error_stop_title,
                endPercent = R.string.charging_error_charger_message,
                currentPercent = R.drawable.ic_close_fixed,
                moneyAuthorization = moneyAuthorizationInfo,
                complete = true
            )
        }


        ChargingSessionStartStep.ERROR_MONEY_AUTHORISATION -> {
            ChargingState.ChargingProgress(
                R.string.charging_error_start_title,
                R.string.charging_error_money_authorisation_message,
                R.drawable.ic_hierarchy_warning_white_fixed,
                pending = true,
                moneyAuthorization = moneyAuthorizationInfo
            )
        }

        ChargingSessionStartStep.ERROR_UNAUTHORISED -> {
            ChargingState.ChargingProgress(
                R.string.charging_error_start_title,
                R.string.charging_error_unauthorised_message,
                R.drawable.ic_person_x_fixed,
                moneyAuthorization = moneyAuthorizationInfo,
                refundable = true
            )

        }

        else -> null
    }
    }

    // timer
    fun checkSessionTimeout() {
        // Runs only while a pending start time is set. For example, a start at t checked at t +
        // 130_000 gives a diff of 130_000, which exceeds 120_000. If the sessions LiveData still
        // has no value, the timeout is posted once, and clearing the start time stops it
        // repeating.
        sessionStartTimeMillis?.let { startTime ->

            val activeSession = activeSessionsLiveData.value
            // abs keeps the difference positive if the wall clock moves backwards.
            val diff = Math.abs(System.currentTimeMillis() - startTime)
            if (diff > 120_000 && activeSession == null) {
                startInProgress = false
                sessionTimeoutLiveData.value = true
                sessionStartTimeMillis = null
            }
        }
    }

    fun clearActiveSession() {
        reactiveChargingSessionController.activeSession = null
    }

    /**
     * Disposes the two Rx subscriptions and passes the clear on to the sessions controller.
     * Coroutines and the StateFlow in viewModelScope are cancelled by ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        isActive = false
        sessionDisposable.dispose()
        startDisposable.dispose()
        reactiveChargingSessionController.onCleared()
    }

    /** Milliseconds since the pending session's start, of the 120_000 the pending bar runs. */
    val pendingProgress: Long
        get() = session?.serverStartDate?.let { appClock.elapsedSince(it) } ?: 0L

    /**
     * For example, 30 s after the server start date this gives 30_000 / 120_000 = 0.25. Without a
     * session or start date it is 0. Nothing here caps it at 1.
     */
    val chargeProgress: Float
        get() {
            val start = session?.serverStartDate
            if (start != null) {
                // 2 min timer ends, charge progress becomes 1
                return appClock.elapsedSince(start) / 120_000f
            }

            return 0f
        }

    /**
     * Only a Success result gives data; any other result gives null. CancellationException is
     * rethrown so the caller's coroutine still cancels, and any other exception is printed and
     * returns null.
     */
    suspend fun getAuthConfig(): AuthConfig? {
        return try {
            when (val result = getAuthConfigUseCase.fetchAuthConfig()) {
                is AuthResult.Success -> result.data
                else -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
