package app.repository

import api.client.ChargingApi
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the active charging sessions from the backend.
 */
class SessionRepositoryImpl(private val api: ChargingApi) : SessionRepository {

    override suspend fun getSessions(): List<NetworkActiveChargingSession> =
        withContext(Dispatchers.IO) { api.getActiveDorviLix().blockingGet() }
}
