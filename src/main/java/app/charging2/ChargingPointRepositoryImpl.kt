/*
 * Converts domain charging points to database entities and back, using the database's charge point
 * and favourite DAOs. Each write turns every point into an entity and flattens its connectors into
 * entities keyed by the point's uppercase UUID string, then hands them to one DAO call. Each read
 * wraps a DAO stream, either a coroutine Flow or an RxJava Flowable, and maps every emitted list
 * to domain models.
 */
package app.charging2

import app.charging.session.DatabaseMonitoredChargingPoint
import app.favorite.ChargingPointMapper.toChargingPoint
import app.favorite.ChargingPointMapper.toEntity
import app.favorite.ConnectorMapper.toEntity
import com.drarorio.database.AppDatabase
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.monitored.MonitoredChargingPoint
import io.reactivex.Flowable
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ChargingPointRepositoryImpl(
    private val database: AppDatabase
) : LocalChargingPointsRepository {

    override suspend fun addMonitoredChargingPoints(
        chargingPoints: List<ChargingPointNew>,
        startDate: Date?,
        endDate: Date?
    ) {
        // Every monitored entry gets the same start and end dates, and either may be null. The
        // UUID is uppercased so it matches the key given to the connectors below.
        val monitoredChargingPoints = chargingPoints.map {
            DatabaseMonitoredChargingPoint(
                chargingPointUUID = it.uuid.toString().uppercase(),
                start = startDate,
                stop = endDate,
            )
        }
        val dbChargingPoints = chargingPoints.map { it.toEntity() }
        // With flatMap, a point with two connectors and a point with none give two connector
        // entities, both carrying the first point's uppercase UUID.
        val dbConnectors = chargingPoints.flatMap { chargingPoint ->
            chargingPoint.connectors.map { it.toEntity(chargingPoint.uuid.toString().uppercase()) }
        }
        // All three lists go into one DAO call, so points, connectors and monitoring rows are
        // written together.
        database.getChargePointDao().saveChargingPointsInTransaction(
            dbChargingPoints,
            dbConnectors,
            monitoredChargingPoints
        )

    }

    override suspend fun clearMonitoredChargingPoints() {
        database.getFavouriteDao().deleteAll()
    }

    /**
     * Every emission of the DAO stream is remapped. The list keeps the DAO's order, and the start
     * and stop dates pass through unchanged.
     */
    override fun observeMonitoredChargingPoints(): Flow<List<MonitoredChargingPoint>> {
        return database.getFavouriteDao().observeMonitoredPoints().map { list ->
            list.map {
                MonitoredChargingPoint(
                    chargingPoint = it.chargingPoint.toChargingPoint(),
                    startDate = it.start,
                    stopDate = it.stop
                )
            }
        }
    }

    /**
     * RxJava counterpart of observeMonitoredChargingPoints with the same mapping, for callers that
     * do not use coroutines.
     */
    fun getMonitoredChargingPointsRx(): Flowable<List<MonitoredChargingPoint>> {
        return database.getFavouriteDao().getMonitoredChargingPoints().map { list ->
            list.map {
                MonitoredChargingPoint(
                    chargingPoint = it.chargingPoint.toChargingPoint(),
                    startDate = it.start,
                    stopDate = it.stop
                )
            }
        }
    }


    /**
     * Unlike addMonitoredChargingPoints, this writes no monitoring rows. Only points and
     * connectors go to replaceAllSuspending.
     */
    override suspend fun saveChargingPoints(chargingPoints: Set<ChargingPointNew>) {
        val dbChargingPoints = chargingPoints.map { it.toEntity() }
        val dbConnectors = chargingPoints.flatMap { chargingPoint ->
            chargingPoint.connectors.map { it.toEntity(chargingPoint.uuid.toString().uppercase()) }
        }
        database.getChargePointDao()
            .replaceAllSuspending(dbChargingPoints, dbConnectors)
    }

    override fun observeChargingPoints(): Flow<List<ChargingPointNew>> {
        return database.getChargePointDao().observeChargingPoints().map { list ->
            list.map { it.toChargingPoint() }
        }
    }


    /**
     * The DAO delete is a blocking call and runs on the calling coroutine's thread.
     */
    override suspend fun removeChargingPoints(chargingPoints: List<ChargingPointNew>) {
        // The UUIDs are uppercased to match the form used when the points were saved.
        val uuids = chargingPoints.map { it.uuid.toString().uppercase() }
        database.getFavouriteDao().replaceAll(uuids)
    }

    /**
     * RxJava counterpart of observeChargingPoints, with the same per-item mapping.
     */
    fun observeChargingPointsRx(): Flowable<List<ChargingPointNew>> {
        return database.getChargePointDao().observeChargingPointsRx().map {
            it.map { chargePoint -> chargePoint.toChargingPoint() }
        }
    }


}
