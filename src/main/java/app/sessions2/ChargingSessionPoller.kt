/*
 * Periodically fetches the user's active charging sessions and exposes them as a flow of domain
 * models. A cold channelFlow loops forever and fetches every 30 seconds, but only while start()
 * has set the active flag and the token store reports a login. Each result is pushed both
 * downstream and into a replaying shared flow. refreshSessions writes to that same shared flow on
 * demand, and sharedSessions combines the two sources so collectors receive the most recent list
 * from either one.
 */
package app.sessions2

import app.mapping.toActiveChargingSession
import com.norratia.core.model.chargingsession.ActiveChargingSession
import app.repository.SessionRepository
import app.session.TokenStore
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChargingSessionPoller(
    private val repository: SessionRepository,
    private val userPreferencesRepository: TokenStore,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * The polling loop reads this on each pass; while it is false, the loop keeps sleeping without
     * fetching.
     */
    private var active: Boolean = false

    /**
     * replay = 1 gives a new collector of the combined flow the last list immediately, whether it
     * came from polling or from refreshSessions.
     */
    private val updates = MutableSharedFlow<List<NetworkActiveChargingSession>>(replay = 1)

    // Polls the sessions every 30 seconds while active and logged in
    private val sessionsFlow: Flow<List<NetworkActiveChargingSession>> = channelFlow<List<NetworkActiveChargingSession>> {
        while (true) {
            if (active && userPreferencesRepository.isLoggedIn) {
                try {
                    val exampleList = arrayListOf<NetworkActiveChargingSession>()
                    exampleList.addAll(repository.getSessions())
                    send(exampleList)
                    // Emitting here as well makes combine produce values, since combine emits only
                    // after both sources have emitted at least once.
                    updates.emit(exampleList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This runs even when inactive or after a failure, so the check repeats every 30,000
            // ms.
            delay(30 * 1000)
        }
    }.flowOn(coroutineDispatcher)

    // Keeps the polling running and always delivers the latest update
    val sharedSessions = combine(
        sessionsFlow,
        updates,
    ) { sessions, updates ->
        updates
    }

    /**
     * Each access builds a new mapped flow over the cold combine, so every collector runs its own
     * copy of the polling loop.
     */
    val observeSessions: Flow<List<ActiveChargingSession>>
        get() = sharedSessions
            .map { sessions -> sessions.map(NetworkActiveChargingSession::toActiveChargingSession) }

    /**
     * Unlike the loop, this skips the active and login checks and lets exceptions from getSessions
     * reach the caller.
     */
    suspend fun refreshSessions() {
        val allSessions = arrayListOf<NetworkActiveChargingSession>()
        allSessions.addAll(repository.getSessions())
        updates.emit(allSessions)
    }

    fun start() {
        active = true
    }

    fun stop() {
        active = false
        coroutineDispatcher.cancel()
    }
}
