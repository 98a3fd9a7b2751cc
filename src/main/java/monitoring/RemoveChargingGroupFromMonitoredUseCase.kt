package monitoring

import com.norratia.core.model.charginggroup.ChargingGroup

class RemoveChargingGroupFromMonitoredUseCase(private val chargingGroupMonitor: ChargingGroupMonitorApi) {

    suspend fun execute(chargingGroup: ChargingGroup): Boolean =
        chargingGroupMonitor.stopMonitoring(chargingGroup)
}
