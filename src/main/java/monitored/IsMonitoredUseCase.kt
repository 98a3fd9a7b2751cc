package monitored

import com.norratia.core.model.charginggroup.ChargingGroup
import monitoring.ChargingGroupMonitorApi

class IsMonitoredUseCase(private val chargingGroupMonitor: ChargingGroupMonitorApi) {

    suspend fun execute(chargingGroup: ChargingGroup): Boolean =
        chargingGroupMonitor.isMonitored(chargingGroup)
}
