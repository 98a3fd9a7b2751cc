/*
 * Keeps the list of active charging sessions and publishes it through a BehaviorSubject, so each
 * new subscriber first gets the latest list. Lists arrive three ways: from the local repository's
 * observeSessions stream, from a backend fetch in refreshSessions that first stores its result
 * with saveSessions, and from direct pushes. Construction subscribes to the repository and starts
 * one refresh, so callers get data without any further call.
 */
package app.charging

import api.client.ChargingApi
import app.charging2.LocationRepository
import app.extensions3.parseIsoDate
import app.session.TokenStore
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ActiveSessionsViewModel(
    private val mobileBackendRepository: ChargingApi,
    private val repository: LocationRepository,
    private val userPreferencesRepository: TokenStore
) {

    private var sessions: List<NetworkActiveChargingSession> = emptyList()
    /**
     * Replays the last list it received, so getSessionsFlow subscribers see current data at once.
     */
    private val sessionsSubject = BehaviorSubject.create<List<NetworkActiveChargingSession>>()
    /**
     * Starts out disposed, so the first refreshSessions can call dispose without a null check.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var selectionDisposable: Disposable = Disposables.disposed()
    private val repositoryDisposables = CompositeDisposable()

    var activeSession: NetworkActiveChargingSession? = null
    var sessionStatus: String = ""
    var sessionVolume: String = ""
    var selectedSessionId: String = ""

    init {
        loadSessions()
        refreshSessions { }
    }

    fun getSessionsFlow(): Flowable<List<NetworkActiveChargingSession>> {
        return sessionsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun onCleared() {
        selectionDisposable.dispose()
        repositoryDisposables.clear()
    }

    /**
     * Newest first: rhs is compared against lhs by parsed start time in milliseconds, so a session
     * started at 10:00 sorts ahead of one started at 09:00. Only the sessions field is sorted, not
     * lists sent through pushSessions or loadSessions.
     */
    fun getSortedSessions(): List<NetworkActiveChargingSession> {
        return sessions.sortedWith(Comparator { lhs, rhs ->
            compareValues(rhs.sessionStartTime.parseIsoDate().time, lhs.sessionStartTime.parseIsoDate().time)
        })
    }

    fun selectSession(sessionId: String) {
        selectedSessionId = sessionId
        // Drops the earlier repository subscription, so only one selection stream writes to
        // sessions.
        selectionDisposable.dispose()
        selectionDisposable = repository.observeSessions().subscribe { list ->
            sessions = list
            sessionsSubject.onNext(list)
        }
    }

    fun loadSessions() {
        // Feeds the subject only; the sessions field that getSortedSessions reads stays unchanged
        // here.
        repository.observeSessions().subscribe(sessionsSubject::onNext)
    }

    fun pushSessions(data: List<NetworkActiveChargingSession>) {
        sessionsSubject.onNext(data)
    }

    fun refreshSessions(onFinished: () -> Unit) {
        // When not logged in nothing happens, and onFinished is never called.
        if (userPreferencesRepository.isLoggedIn) {
            // Cancels a refresh still in flight, so its result can't overwrite this one.
            disposable.dispose()
            val initial = mobileBackendRepository.getActiveDorviLix()
            // saveSessions runs inside map, on the io scheduler, before the result is handed to
            // the main thread.
            val zip = initial.map { sessions ->
                repository.saveSessions(sessions)
                sessions
            }.observeOn(AndroidSchedulers.mainThread())
            // Fetch and save run on io and both callbacks run on the main thread. On error the
            // list falls back to the repository stream, and that subscription is added to
            // repositoryDisposables so onCleared clears it. onFinished runs on both paths.
            disposable = zip.subscribeOn(Schedulers.io())
                .subscribeBy(onSuccess = { result ->
                    sessions = result
                    sessionsSubject.onNext(sessions)
                    onFinished()
                }, onError = { error ->
                    repositoryDisposables.add(repository.observeSessions().subscribe { list ->
                        sessions = list
                        sessionsSubject.onNext(list)
                    })
                    error.printStackTrace()
                    onFinished()
                })
        }
    }
}
