package app.charging2

import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import io.reactivex.Flowable

/**
 * The active charging sessions kept on the device.
 */
interface LocationRepository {
    fun saveSessions(data: List<NetworkActiveChargingSession>)
    fun observeSessions(): Flowable<List<NetworkActiveChargingSession>>
    fun deleteSession(sessionId: String)
}
