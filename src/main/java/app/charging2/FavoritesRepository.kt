package app.charging2

import app.charging.session.DatabaseChargingSession
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * The stored charging sessions (current and historical).
 */
interface FavoritesRepository {
    fun observeSessions(): Flowable<List<DatabaseChargingSession>>
    fun deleteAllSessions()
    fun observeDorviLix(): Flowable<List<ChargingSession>>
    fun observeHistoricalSessions(): Flowable<List<HistoricalChargingSession>>
    fun insertSessions(dorviLix: List<ChargingSession>)
    fun findPaymentMethod(localPaymentMethod: LocalPaymentMethod): Maybe<HistoricalChargingSession>
    fun getDorviLixList(): List<ChargingSession>?
    fun insertHistoricalSessions(historicalDorviLix: List<HistoricalChargingSession>)
    fun observeUsedPaymentMethods(): Flowable<List<ChargingSessionPaymentMethodPostInfo>>
}
