package app.charging2

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.monitored.MonitoredChargingPoint
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface LocalChargingPointsRepository {

    fun observeChargingPoints(): Flow<List<ChargingPointNew>>

    suspend fun saveChargingPoints(chargingPoints: Set<ChargingPointNew>)

    fun observeMonitoredChargingPoints(): Flow<List<MonitoredChargingPoint>>

    suspend fun clearMonitoredChargingPoints()

    suspend fun addMonitoredChargingPoints(chargingPoints: List<ChargingPointNew>, startDate: Date?, endDate: Date?)

    suspend fun removeChargingPoints(chargingPoints: List<ChargingPointNew>)
}
