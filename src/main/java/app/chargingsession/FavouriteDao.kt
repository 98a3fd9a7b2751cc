package app.chargingsession

import app.charging.session.DatabaseMonitoredChargingPointDetails
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Monitored charging points joined with their charging point and connectors. Implemented by
 * MonitoredChargingPointDao.
 */
interface FavouriteDao {
    suspend fun deleteAll()

    fun observeMonitoredPoints(): Flow<List<DatabaseMonitoredChargingPointDetails>>

    /** Removes the monitored points with these charging point UUIDs. */
    fun replaceAll(chargingPointUUIDs: List<String>) {
        chargingPointUUIDs.forEach { deleteByUuid(it) }
    }

    fun deleteByUuid(uuid: String)

    fun getMonitoredChargingPoints(): Flowable<List<DatabaseMonitoredChargingPointDetails>>
}
