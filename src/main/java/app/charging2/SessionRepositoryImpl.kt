package app.charging2

import app.charging.session.DatabaseChargingSession
import app.favorite.ChargingPointMapper.toEntity
import app.favorite.ChargingSessionMapper.toChargingSession
import app.favorite.ChargingSessionMapper.toEntity
import app.favorite.ConnectorMapper.toEntity
import app.favorite.HistoricalSessionMapper.toEntity
import app.favorite.HistoricalSessionMapper.toHistoricalChargingSession
import com.drarorio.database.AppDatabase
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.norratia.core.model.chargingpoint.PaymentType
import io.reactivex.Flowable
import io.reactivex.Maybe

internal class SessionRepositoryImpl(
    private val database: AppDatabase
) : FavoritesRepository {

    override fun observeSessions(): Flowable<List<DatabaseChargingSession>> =
        database.receiptDao().observeSessions()

    override fun deleteAllSessions() {
        database.receiptDao().deleteAll()
    }

    override fun observeDorviLix(): Flowable<List<ChargingSession>> =
        database.tariffDao()
            .observeSessionDetails()
            .map { it.map { details -> details.toChargingSession() } }

    override fun observeHistoricalSessions(): Flowable<List<HistoricalChargingSession>> =
        database.receiptDao()
            .observeHistoricalSessions()
            .map { it.map { details -> details.toHistoricalChargingSession() } }

    override fun insertSessions(dorviLix: List<ChargingSession>) {
        // Exceptions are caught per session, so the transaction still commits. Writes made by a
        // session before it failed are kept.
        database.runInTransaction {
            writeSessions(dorviLix)
        }
    }

    override fun findPaymentMethod(localPaymentMethod: LocalPaymentMethod): Maybe<HistoricalChargingSession> {
        // Adyen methods also match on credit card type. Other types match on name and type only.
        return if (localPaymentMethod.type == PaymentType.ADYEN) {
            database.receiptDao().findAdyenPaymentMethod(
                name = localPaymentMethod.name,
                type = localPaymentMethod.type,
                creditCardType = localPaymentMethod.creditCardType
            ).map { it.toHistoricalChargingSession() }
        } else {
            database.receiptDao()
                .findPaymentMethod(localPaymentMethod.name, localPaymentMethod.type)
                .map { it.toHistoricalChargingSession() }
        }
    }

    override fun getDorviLixList(): List<ChargingSession>? =
        database.tariffDao()
            .getSessionDetails()
            .map { it.toChargingSession() }

    override fun insertHistoricalSessions(historicalDorviLix: List<HistoricalChargingSession>) {
        database.runInTransaction {
            writeHistoricalSessions(historicalDorviLix)
        }
    }

    /**
     * Each session has its own try block. A failing session is printed and skipped, and the
     * remaining sessions are still written.
     */
    private fun writeSessions(dorviLix: List<ChargingSession>) =
        dorviLix.forEach { session ->
            try {
                // A null charging point throws here. The catch below skips that session before
                // anything is deleted for it.
                val chargingPoint = session.chargingPoint!!
                val chargingPointEntity = chargingPoint.toEntity()
                // Rows for this point's uuid are deleted first, so the inserts below replace them
                // instead of adding duplicates.
                database.sessionDao().deleteByChargingPointUUID(chargingPointEntity.uuid)
                database.chargePointDao().insert(chargingPointEntity)

                chargingPoint.connectors.forEach { connector ->
                    database.sessionDao().insert(
                        connector.toEntity(chargingPoint.uuid.toString().uppercase())
                    )
                }

                val chargingSessionEntity = session.toEntity()
                database.tariffDao().insert(chargingSessionEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * A session whose insert throws is printed and skipped. The other sessions are still inserted.
     */
    private fun writeHistoricalSessions(historicalDorviLix: List<HistoricalChargingSession>) =
        historicalDorviLix.forEach { session ->
            try {
                database.receiptDao().insert(session.toEntity())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
