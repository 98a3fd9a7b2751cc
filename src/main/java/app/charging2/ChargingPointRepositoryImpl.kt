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

    override suspend fun upsertChargingPoints(
        chargingPoints: List<ChargingPointNew>,
        startDate: Date,
        stopDate: Date
    ) {
        // Every point gets the same start and stop dates, and its uuid in uppercase, the same form
        // used for connectors and for setMonitored.
        val monitoredChargingPoints = chargingPoints.map {
            DatabaseMonitoredChargingPoint(
                uuid = it.uuid.toString().uppercase(),
                startDate = startDate,
                stopDate = stopDate,
            )
        }
        val dbChargingPoints = chargingPoints.map { it.toEntity() }
        // Each connector carries its owning point's uppercase uuid, so connectors of several
        // points can share one flat list.
        val dbConnectors = chargingPoints.flatMap { chargingPoint ->
            chargingPoint.connectors.map { it.toEntity(chargingPoint.uuid.toString().uppercase()) }
        }
        // Points, connectors and monitored rows go to the DAO in one call rather than as three
        // separate writes.
        database.chargePointDao().upsertMonitored(
            chargePoints = dbChargingPoints,
            chargePointConnectors = dbConnectors,
            monitored = monitoredChargingPoints
        )

    }

    override suspend fun clearMonitoredChargingPoints() {
        database.favouriteDao().deleteAllMonitoredChargingPoints()
    }

    override fun getMonitoredChargingPointsFlow(): Flow<List<MonitoredChargingPoint>?> {
        return database.favouriteDao().observeMonitoredChargingPoints().map { list ->
            list.map {
                MonitoredChargingPoint(
                    chargingPoint = it.chargingPoint.toChargingPoint(),
                    startDate = it.startDate,
                    stopDate = it.stopDate
                )
            }
        }
    }

    override fun getMonitoredChargingPointsRx(): Flowable<List<MonitoredChargingPoint>> {
        return database.favouriteDao().getMonitoredChargingPoints().map { list ->
            list.map {
                MonitoredChargingPoint(
                    chargingPoint = it.chargingPoint.toChargingPoint(),
                    startDate = it.startDate,
                    stopDate = it.stopDate
                )
            }
        }
    }


    /**
     * Only points and connectors are written here; no monitored rows are passed, so start and stop
     * dates are not touched.
     */
    override suspend fun updateChargingPoints(chargingPoints: Set<ChargingPointNew>) {
        val dbChargingPoints = chargingPoints.map { it.toEntity() }
        val dbConnectors = chargingPoints.flatMap { chargingPoint ->
            chargingPoint.connectors.map { it.toEntity(chargingPoint.uuid.toString().uppercase()) }
        }
        database.chargePointDao()
            .upsert(chargePoints = dbChargingPoints, chargePointConnectors = dbConnectors)
    }

    override fun observeChargingPointsFlow(): Flow<List<ChargingPointNew>> {
        return database.chargePointDao().chargingPointsFlow().map { list ->
            list.map { it.toChargingPoint() }
        }
    }


    /**
     * This is not a suspend function, so the DAO write runs on the calling thread.
     */
    override fun setMonitoredUuids(chargingPoints: Set<ChargingPointNew>) {
        val uuids = chargingPoints.map { it.uuid.toString().uppercase() }
        database.favouriteDao().setMonitored(uuids)
    }

    override fun observeChargingPoints(): Flowable<List<ChargingPointNew>> {
        return database.chargePointDao().observeChargingPoints().map {
            it.map { chargePoint -> chargePoint.toChargingPoint() }
        }
    }


}
