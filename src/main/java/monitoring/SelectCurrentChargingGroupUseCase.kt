package monitoring

import com.norratia.core.model.charginggroup.ChargingGroup

/**
 * Remembers the group that the next AddSelectedChargingGroupToMonitoredUseCase call works on.
 */
class SelectCurrentChargingGroupUseCase(private val chargingGroupMonitor: ChargingGroupMonitorApi) {

    fun execute(chargingGroup: ChargingGroup?) {
        chargingGroupMonitor.setChargingGroup(chargingGroup)
    }
}
