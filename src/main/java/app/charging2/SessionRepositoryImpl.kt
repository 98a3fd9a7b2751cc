/*
 * Stores and reads charging sessions, historical sessions and payment-method data through the app
 * database, converting between domain models and entities with the mapper objects. Reads expose
 * DAO results as RxJava Flowable or Maybe streams, or as a plain list, and map each item. Writes
 * run inside database.runInTransaction, and each item is written in its own try block. For a live
 * session the steps run in a fixed order: delete rows by charging point UUID, update the charging
 * point, insert its connectors, then save the session entity.
 */
package app.charging2

import app.charging.session.DatabaseChargingSession
import app.favorite.ChargingPointMapper.toEntity
import app.favorite.ChargingSessionMapper.toChargingSession
import app.favorite.ChargingSessionMapper.toEntity
import app.favorite.ConnectorMapper.toEntity
import app.favorite.HistoricalSessionMapper
import com.drarorio.database.AppDatabase
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.norratia.core.model.chargingpoint.PaymentType
import io.reactivex.Flowable
import io.reactivex.Maybe

internal class SessionRepositoryImpl(
    private val database: AppDatabase
) : FavoritesRepository {

    /**
     * Returns the DAO stream as it is, without mapping.
     */
    override fun observeSessions(): Flowable<List<DatabaseChargingSession>> =
        database.getTariffDao().observeSessions()

    override fun deleteAllSessions() {
        database.getReceiptDao().clear()
    }

    override fun observeDorviLix(): Flowable<List<ChargingSession>> =
        database.getTariffDao()
            .observeConnectors()
            .map { it.map { details -> details.toChargingSession() } }

    /**
     * Each emitted list is mapped element by element with HistoricalSessionMapper.
     */
    override fun observeHistoricalSessions(): Flowable<List<HistoricalChargingSession>> =
        database.getReceiptDao()
            .observeAllFavorites()
            .map { it.map { details -> HistoricalSessionMapper.toHistoricalSession(details) } }

    override fun insertSessions(dorviLix: List<ChargingSession>) {
        // A session that fails before its old rows are deleted is skipped. A failure after that
        // is rethrown, so the transaction rolls back and the caller sees the error.
        database.runInTransaction {
            writeSessions(dorviLix)
        }
    }

    /**
     * Only ADYEN lookups also filter by credit card type. Other payment types match on name and
     * type alone. Both branches map a found row to a HistoricalChargingSession, and an empty Maybe
     * stays empty.
     */
    override fun findPaymentMethod(localPaymentMethod: LocalPaymentMethod): Maybe<HistoricalChargingSession> {
        return if (localPaymentMethod.type == PaymentType.ADYEN) {
            database.getReceiptDao().findByOperatorPaymentAndCard(
                localPaymentMethod.name,
                localPaymentMethod.type,
                localPaymentMethod.creditCardType
            ).map { HistoricalSessionMapper.toHistoricalSession(it) }
        } else {
            database.getReceiptDao()
                .findByOperatorAndPayment(localPaymentMethod.name, localPaymentMethod.type)
                .map { HistoricalSessionMapper.toHistoricalSession(it) }
        }
    }

    /**
     * Synchronous read that maps the DAO's list directly rather than through a stream.
     */
    override fun getDorviLixList(): List<ChargingSession>? =
        database.getTariffDao()
            .getConnectors()
            .map { it.toChargingSession() }

    /**
     * Passes the DAO stream through unchanged.
     */
    override fun observeUsedPaymentMethods(): Flowable<List<ChargingSessionPaymentMethodPostInfo>> =
        database.getReceiptDao().observeFavorites()

    override fun insertHistoricalSessions(historicalDorviLix: List<HistoricalChargingSession>) {
        // Every failing historical session is caught and printed inside the block, so the block
        // does not throw for a bad item and the remaining items are still written.
        database.runInTransaction {
            writeHistoricalSessions(historicalDorviLix)
        }
    }

    /**
     * Each session has its own try block. A session failing before its rows are deleted is
     * printed and skipped; a failure after the delete is rethrown.
     */
    private fun writeSessions(dorviLix: List<ChargingSession>) =
        dorviLix.forEach { session ->
            var deleted = false
            try {
                // The !! throws for a session without a charging point. The catch below sees
                // deleted still false, so that session is printed and skipped.
                val chargingPoint = session.chargingPoint!!
                val chargingPointEntity = chargingPoint.toEntity()
                database.getSessionDao().deleteByChargingPointUUID(chargingPointEntity.uuid)
                // Set right after the delete, so the catch can tell whether rows for this point
                // are already gone.
                deleted = true
                database.getChargePointDao().updateChargingPoint(chargingPointEntity)

                // Connector entities are keyed by the point's uppercase UUID string, the same form
                // ChargingPointRepositoryImpl uses.
                chargingPoint.connectors.forEach { connector ->
                    database.getSessionDao().insert(
                        connector.toEntity(chargingPoint.uuid.toString().uppercase())
                    )
                }

                val chargingSessionEntity = session.toEntity()
                database.getTariffDao().saveChargingPoint(chargingSessionEntity)
            } catch (e: Exception) {
                // After the delete, the exception is rethrown and leaves the transaction block.
                // For example, if the second connector's insert fails, the remaining sessions are
                // not written, and the point is not left with its rows removed and only partly
                // reinserted.
                if (deleted) throw e
                e.printStackTrace()
            }
        }

    private fun writeHistoricalSessions(historicalDorviLix: List<HistoricalChargingSession>) =
        historicalDorviLix.forEach { session ->
            try {
                // Each entity is saved separately, so a failure affects only that session.
                database.getReceiptDao().save(HistoricalSessionMapper.toEntity(session))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
