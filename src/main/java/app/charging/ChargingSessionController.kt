/*
 * Keeps charging sessions in step between the remote backend and the local store, and gives
 * callers cached session lists. The store's session stream drives updateSessionCaches, which
 * pushes the full list and its active and started subsets into three BehaviorSubjects; every get
 * and observe method reads from those. Starting a session calls the backend, saves the result and
 * then polls its status until a terminal status or a time limit, saving each poll result. Stopping
 * a session marks the cached session STOP_PENDING. refreshSessionStatuses fetches statuses again
 * for stored sessions that are not final, and loadHistory fills the store page by page.
 */
package app.charging

import androidx.lifecycle.MutableLiveData

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.ChargingSessionStatus.*
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.domain.transformations.ChargingSessionTransformations
import com.norratia.core.model.chargingpoint.ChargingPointNew

import api.client.ChargingApi

import app.charging2.FavoritesRepository

import app.errors.AuthorizationRefusedException
import app.errors.ChargingSessionStartException

import app.logging.AppLogger

import app.scheduling.ChargingSessionScheduler

import app.search2.DorviLixUpdatedEvent

import app.sessions2.ChargingSessionPoller

import app.sync.PageFetcher
import app.sync.PollingFetcher

import com.drarorio.domain.model.Optional

import org.greenrobot.eventbus.EventBus

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import util.Clock

import java.util.Date
import java.util.Locale
import java.util.UUID

class ChargingSessionController(
    private val mobileBackendRepository: ChargingApi,
    private val paymentController: LocalPaymentMethodManager,
    private val reactiveChargingSessionController: ActiveSessionsViewModel,
    private val appClock: Clock,
    private val repository: FavoritesRepository,
    private val inchargeJobScheduler: ChargingSessionScheduler,
    private val activeDorviLixPoller: ChargingSessionPoller,
) {

    /**
     * Each subject holds only the latest snapshot and has no value until the store first emits,
     * which is why the getters fall back with orEmpty.
     */
    private val allSessionsSubject = BehaviorSubject.create<List<ChargingSession>>()
    private val startedSessionsSubject = BehaviorSubject.create<List<ChargingSession>>()
    private val activeSessionsSubject = BehaviorSubject.create<List<ChargingSession>>()

    /**
     * Starts out disposed, so the first refreshSessionStatuses call can dispose it without a null
     * check.
     */
    private var statusDisposable = Disposables.disposed()

    private val hashSetLiveData = MutableLiveData(HashSet<Any>())

    // Keeps the session caches in sync with the stored sessions
    private val sessionsDisposable: Disposable = repository.observeDorviLix()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                updateSessionCaches(it)
            }
        )

    /**
     * Returns an empty list until the store stream has emitted once.
     */
    fun getActiveSessions(): List<ChargingSession> {
        return activeSessionsSubject.value.orEmpty()
    }

    fun observeActiveSessions(): Flowable<List<ChargingSession>> {
        // With LATEST, a slow subscriber skips intermediate lists and sees only the newest one. A
        // new subscriber gets the current value at once, because BehaviorSubject replays it.
        return activeSessionsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Takes the first session whose charging point UUID matches. If that session is in one of the
     * six in-progress statuses it is wrapped; if it is in any other status, or no session matches,
     * an Optional of null is emitted. Consecutive equal results are dropped.
     */
    fun observeChargingPointSession(chargingPointUUID: UUID): Observable<Optional<ChargingSession?>> {
        return observeAllSessions().map { dorviLix ->
            val session = dorviLix.find {
                it.chargingPoint?.uuid == chargingPointUUID
            }
            // A missing session gives a null status, which falls into the else branch.
            when (session?.status) {
                ChargingSessionStatus.INITIAL,
                ChargingSessionStatus.START_PENDING_FOR_BILLING_AUTHORIZATION,
                ChargingSessionStatus.START_PENDING_AUTHORIZED,
                ChargingSessionStatus.START_PENDING,
                ChargingSessionStatus.STARTED,
                ChargingSessionStatus.STOP_PENDING -> Optional.of<ChargingSession?>(session)
                else -> Optional.of<ChargingSession?>(null)
            }

        }
            .distinctUntilChanged()
            .toObservable()
    }

    fun getSessionStatus(sessionId: String): Single<ChargingSessionStatus> {
        return mobileBackendRepository.getChargingSessionStatus(sessionId)
            .doOnError {
                it.toString()
            }
    }

    fun observeStoredSessions(): Flowable<List<HistoricalChargingSession>> = repository.observeHistoricalSessions()

    fun getAllSessions(): List<ChargingSession> = allSessionsSubject.value.orEmpty()

    fun observeAllSessions(): Flowable<List<ChargingSession>> {
        return allSessionsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Looks up a stored historical session for the given payment method on the IO scheduler. The
     * Maybe can complete without a value.
     */
    fun addPaymentMethod(paymentMethod: LocalPaymentMethod): Maybe<HistoricalChargingSession> {
        return repository.findPaymentMethod(paymentMethod)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Searches only started sessions and returns the first one whose point UUID matches, or null.
     */
    fun findSessionForChargingPoint(chargingPoint: ChargingPointNew): ChargingSession? {
        return getStartedSessions().find { it.chargingPoint?.uuid == chargingPoint.uuid }
    }

    fun observeStartedSessions(): Flowable<List<ChargingSession>> {
        return startedSessionsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun getStartedSessions(): List<ChargingSession> {
        return startedSessionsSubject.value.orEmpty()
    }

    fun hasActiveSessionAt(chargingPointUUID: UUID): Boolean {
        return getActiveSessions().any { it.chargingPoint?.uuid == chargingPointUUID }
    }

    fun hasStartedSessionAt(chargingPointUUID: UUID) : Boolean {
        return getStartedSessions().any { it.chargingPoint?.uuid == chargingPointUUID }
    }

    /**
     * Changes the status of matching sessions in place and then saves the whole list, including
     * sessions that were not changed. The statuses must be set before the insert so the store
     * receives them.
     */
    private fun markStartPendingTimeouts(sessions: List<ChargingSession>) {
        sessions.forEach {
            if (ChargingSessionTransformations.isChargingSessionNeedsStartPendingTimeout(it,appClock)) {
                it.status = ChargingSessionStatus.START_PENDING_TIMEOUT
            }
        }
        repository.insertSessions(sessions)
    }

    /**
     * Returns a Single that succeeds only with START_PENDING or STARTED. Refusal and every other
     * outcome reach subscribers as errors.
     */
    fun startChargingSession(point: ChargingPointNew): Single<ChargingSession> {
        val paymentMethod = paymentController.getDefaultPaymentMethod()
        val paymentResponse = paymentController.paymentResponse
        // A stored paymentResponse takes priority. In that case remotePaymentMethod is null and
        // the backend gets the response's email and token instead. Without a response, the default
        // method is converted. If neither exists, all payment arguments are null.
        val remotePaymentMethod =
            when {
                paymentResponse != null -> null
                paymentMethod != null -> paymentMethod.toRemotePaymentMethod()
                else -> null
            }

        return mobileBackendRepository.startChargingSession(
            point.uuid.toString(),
            remotePaymentMethod,
            paymentResponse?.email,
            paymentResponse
                ?.paymentMethodData?.tokenizationData?.token,
        ).map {
            // Cleared only after the backend call succeeds, so a later start does not send the
            // same token again.
            paymentController.paymentResponse = null
            // The session in the backend reply is given the point the caller passed in.
            it.copy(chargingPoint = point)
        }.flatMap { session ->
            inchargeJobScheduler.scheduleChargingSession(session)

            // Saved before polling starts, so the store holds the new session during the wait.
            repository.insertSessions(listOf(session))

            PollingFetcher.pollUntilCondition<ChargingSession>(
                {
                    return@pollUntilCondition Observable.fromCallable {
                        try {
                            // Every poll copies from the session as first returned, not from the
                            // previous poll result. Each poll blocks its thread on a fresh status
                            // request.
                            if (session.status != ChargingSessionStatus.START_PENDING_TIMEOUT) {
                                val status = getSessionStatus(session.sessionId).blockingGet()
                                return@fromCallable session.copy(status = status)
                            } else {
                                return@fromCallable session

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@fromCallable session
                        }
                    }.doOnNext {
                        // Each poll result is saved, so the store follows the session's progress.
                        repository.insertSessions(listOf(it))
                    }.doOnError {
                        it.printStackTrace()
                    }
                },
                null,
                100,
                3000L,
                {
                    // Polling stops once 115 seconds have passed since startDate. For example, a
                    // session started 120000 ms ago gives 120000 > 115000, so polling ends
                    // whatever the status. startDate must not be null here.
                    val timedOut = (System.currentTimeMillis() - it.startDate!!.time) > 115000
                    // Refusal, STARTED, ERROR and CLOSED_WITH_ERROR also end polling.
                    timedOut || when (it.status) {
                        AUTHORIZATION_REFUSED,
                        STARTED,
                        ERROR,
                        CLOSED_WITH_ERROR -> true
                        else -> false
                    }
                },
            )
        }
            .map {
                // The final polled session is saved once more before the status check.
                repository.insertSessions(listOf(it))
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Throwing inside doOnSuccess turns success into an error. A session that hit the
                // time limit while still INITIAL ends with ChargingSessionStartException. One
                // still in START_PENDING passes.
                when (it.status) {
                    START_PENDING, STARTED -> Unit
                    AUTHORIZATION_REFUSED -> throw AuthorizationRefusedException()
                    else -> throw ChargingSessionStartException()
                }
            }
            .doOnError {
                it.printStackTrace()
            }
    }

    fun stopChargingSession(sessionId: UUID): Completable {
        // Compares ids in upper case, because the cached id is a String and the argument is a
        // UUID.
        val session = getStartedSessions().find {
            it.sessionId.uppercase(Locale.ROOT) == sessionId.toString().uppercase(Locale.ROOT)
        }
        return mobileBackendRepository.stopChargingSession(sessionId)
            .doOnComplete {
                // Changes take effect only after the backend completes. If no started session
                // matches, nothing is changed or saved locally.
                session?.let {
                    it.status = ChargingSessionStatus.STOP_PENDING
                    it.endDate = Date()
                    // Saves the session, and it also runs the start-pending timeout check on it.
                    markStartPendingTimeouts(listOf(it))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }


    fun loadHistory(): Observable<List<HistoricalChargingSession>> {
        // Captured per call, so each loadHistory subscription clears the store again when its
        // first page arrives.
        var isFirstPage = true
        return PageFetcher.fetchPages(
            maxPageNumber = 8,
            requestFunction = { page -> mobileBackendRepository.getHistoricalDorviLix(25, page) }
        )
            .doOnNext {
                if (isFirstPage) {
                    repository.deleteAllSessions() // Clear only on first page
                    isFirstPage = false
                }
                AppLogger.log("Received ${it.size} charging sessions on a page.")
                repository.insertHistoricalSessions(it)
                it.toString()
            }
            .doOnError {
                it.printStackTrace()
            }
    }

    /**
     * Disposes the previous request first, so at most one refresh runs at a time. It sends a
     * single request with arguments 5 and 0, the same call that loadHistory pages through.
     */
    fun refreshHistory() {
        historyDisposable.dispose()
        historyDisposable = mobileBackendRepository.getHistoricalDorviLix(5, 0)
            .doOnSuccess {
                repository.insertHistoricalSessions(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {

                    EventBus.getDefault().post(DorviLixUpdatedEvent())

                }
            )
    }

    /**
     * The full list is published first, then the subsets chosen by isActive and isStarted.
     */
    private fun updateSessionCaches(sessions: List<ChargingSession>) {
        allSessionsSubject.onNext(sessions)
        activeSessionsSubject.onNext(sessions.filter { it.isActive })
        startedSessionsSubject.onNext(sessions.filter { it.isStarted })
    }

    private var historyDisposable: Disposable = Disposables.disposed()
    /**
     * Disposes any refresh still running, then does all the work on the IO scheduler and delivers
     * the result on the main thread.
     */
    fun refreshSessionStatuses() {
        statusDisposable.dispose()

        statusDisposable = Observable.fromCallable {
            // Saves the timeout changes, then reads the list a second time, and that second read
            // is what moves on.
            markStartPendingTimeouts(repository.getDorviLixList().orEmpty())
            repository.getDorviLixList().orEmpty()
        }
            .map { sessions ->
                processActiveSessions()
                // Only sessions that are not in a final state get their status fetched again
                sessions.filter { it.status !in listOf(AUTHORIZATION_REFUSED, ERROR, CLOSED_WITH_ERROR, CLOSED, STOPPED, START_PENDING_TIMEOUT) }
                    .map { session ->
                        try {
                            // A failed status request keeps the session's old status.
                            session.copy(status = getSessionStatus(session.sessionId).blockingGet())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            session
                        }
                    }.also {
                        repository.insertSessions(it)
                        // Sets activeSession to the session from the first value of
                        // getSessionsFlow whose id matches the first refreshed session in
                        // STOP_PENDING. The result is null if no session is in that status.
                        reactiveChargingSessionController.activeSession = reactiveChargingSessionController.getSessionsFlow().firstOrError().blockingGet()
                            .find { session -> session.sessionId == it.firstOrNull { it.status == STOP_PENDING }?.sessionId }
                    }
                // The list read at the start, not the refreshed copies, is passed on to
                // updateSessionCaches.
                sessions
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribe({
                updateSessionCaches(it)
                EventBus.getDefault().post(DorviLixUpdatedEvent())
            }, {})
    }

    private fun saveSessions(sessions: List<ChargingSession>) {
        repository.insertSessions(sessions)
    }

    /**
     * Takes the current active snapshot once it is available and checks it for start-pending
     * timeouts. On error it falls back to refreshSessionStatuses. The subscription is not kept.
     */
    fun processActiveSessions() {
        val activeSessions = activeSessionsSubject.firstOrError()
            .subscribeOn(Schedulers.io())

        activeSessions.subscribeBy(
            onSuccess = {
                scheduleStartPendingTimeouts(it)
            },
            onError = {
                refreshSessionStatuses()
            }
        )
    }

    /**
     * Only the sessions that ChargingSessionTransformations reports as needing a timeout are
     * marked and saved. Marking and saving run on the IO scheduler, and the outcome is only
     * logged.
     */
    private fun scheduleStartPendingTimeouts(activeSessions: List<ChargingSession>) {
        val sessionsToTimeout = activeSessions.filter { ChargingSessionTransformations.isChargingSessionNeedsStartPendingTimeout(it,appClock) }
        AppLogger.log("Start pending charging sessions about to timeout: ${sessionsToTimeout.size}")
        if (sessionsToTimeout.isNotEmpty()) {
            Single.fromCallable {
                markStartPendingTimeouts(sessionsToTimeout)
            }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onSuccess = {
                        AppLogger.log("Start pending success")
                    },
                    onError = {
                        AppLogger.log("Start pending error - ${it}")
                    }
                )
        }
    }

}
