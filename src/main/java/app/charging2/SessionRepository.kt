/*
 * Keeps active charging sessions in the user DAO. saveSessions replaces the stored set, and
 * deleteSession drops one by its id. observeSessions maps each emitted row list back to
 * NetworkActiveChargingSession through toSession.
 */
package app.charging2

import app.favorite.toSession
import app.favorite.toSessionEntity
import app.charging.session.DatabaseReactiveChargingSession
import com.drarorio.database.AppDatabase
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import io.reactivex.Flowable

class SessionRepository(private val database: AppDatabase) : LocationRepository {


    override fun saveSessions(data: List<NetworkActiveChargingSession>) {

        // Clearing first makes the saved list replace rather than merge with stored rows, so an
        // empty list leaves nothing stored.
        clearSessions()

        data.forEach { session ->

            database.getUserDao().insert(
                session.toSessionEntity()
            )

        }
    }

    override fun observeSessions(): Flowable<List<NetworkActiveChargingSession>> {

        return database.getUserDao()
            .getAll()
            .map {
                it.toSessions()
            }
    }

    override fun deleteSession(sessionId: String) {
        database.getUserDao().deleteByUuid(sessionId)
    }

    fun clearSessions() {
        database.getUserDao().clear()
    }

    private fun List<DatabaseReactiveChargingSession>.toSessions(): List<NetworkActiveChargingSession> {

        return map {

            it.toSession()

        }
    }
}
