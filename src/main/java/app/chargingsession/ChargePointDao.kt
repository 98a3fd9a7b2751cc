package app.chargingsession

import app.charging.session.ChargingConnector
import app.charging.session.ChargingPoint
import app.charging.session.ChargingPointWithConnectors
import app.charging.session.DatabaseMonitoredChargingPoint
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Charging points, their connectors and monitored points (tables charging_point,
 * charging_connector, monitored_charging_point). Implemented by ChargingPointDaoImpl.
 */
interface ChargePointDao {
    fun updateChargingPoint(chargingPoint: ChargingPoint)

    fun insertMonitoredChargingPoint(monitoredChargingPoint: DatabaseMonitoredChargingPoint)

    fun insertConnector(chargingConnector: ChargingConnector)

    fun deleteConnectorsByPoint(chargingPointUUID: String)

    /** Writes the points and puts each point's connectors in place of the stored ones. */
    fun replaceAll(chargingPoints: List<ChargingPoint>, chargingConnectors: List<ChargingConnector>) {
        chargingPoints.forEach { point ->
            updateChargingPoint(point)
            deleteConnectorsByPoint(point.uuid)
        }
        chargingConnectors.forEach { insertConnector(it) }
    }

    suspend fun replaceAllSuspending(
        chargingPoints: List<ChargingPoint>,
        chargingConnectors: List<ChargingConnector>
    ) {
        replaceAll(chargingPoints, chargingConnectors)
    }

    suspend fun saveChargingPoints(
        chargingPoints: List<ChargingPoint>,
        chargingConnectors: List<ChargingConnector>,
        monitoredChargingPoints: List<DatabaseMonitoredChargingPoint>
    ) {
        replaceAll(chargingPoints, chargingConnectors)
        monitoredChargingPoints.forEach { insertMonitoredChargingPoint(it) }
    }

    suspend fun saveChargingPointsInTransaction(
        chargingPoints: List<ChargingPoint>,
        chargingConnectors: List<ChargingConnector>,
        monitoredChargingPoints: List<DatabaseMonitoredChargingPoint>
    ) {
        saveChargingPoints(chargingPoints, chargingConnectors, monitoredChargingPoints)
    }

    fun observeChargingPoints(): Flow<List<ChargingPointWithConnectors>>

    fun getMonitoredChargingPoints(): List<DatabaseMonitoredChargingPoint>

    fun observeChargingPointsRx(): Flowable<List<ChargingPointWithConnectors>>
}
