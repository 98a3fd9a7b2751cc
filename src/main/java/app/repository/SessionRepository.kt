package app.repository

import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession

/**
 * The user's active charging sessions as the backend reports them.
 */
interface SessionRepository {
    suspend fun getSessions(): List<NetworkActiveChargingSession>
}
