package usecase

import monitoring.ChargingGroupMonitorApi
import java.util.Date

/**
 * Monitors the group chosen through SelectCurrentChargingGroupUseCase over the given period.
 */
class AddSelectedChargingGroupToMonitoredUseCase(private val chargingGroupMonitor: ChargingGroupMonitorApi) {

    suspend fun execute(startDate: Date?, endDate: Date?): Boolean =
        chargingGroupMonitor.monitorPeriod(startDate, endDate)
}
