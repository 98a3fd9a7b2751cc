package monitoring

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import kotlinx.coroutines.flow.Flow
import state.ChargingPointList
import java.util.Date

interface ChargingGroupMonitorApi {

    fun setChargingGroup(chargingGroup: ChargingGroup?)

    fun getMonitoredChargingPoints(): Flow<ChargingPointList<MonitoredChargingGroup>>

    suspend fun monitorPeriod(startDate: Date?, endDate: Date?): Boolean

    suspend fun stopMonitoring(chargingGroup: ChargingGroup): Boolean

    suspend fun isMonitored(chargingGroup: ChargingGroup): Boolean
}
