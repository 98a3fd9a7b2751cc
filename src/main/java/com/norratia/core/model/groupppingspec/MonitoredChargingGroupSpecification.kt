/*
 * Pairs a charging group specification with nullable start and stop dates; the factory builds the
 * specification from a monitored point's charging point and copies both of its dates.
 */
package com.norratia.core.model.groupppingspec

import com.norratia.core.model.monitored.MonitoredChargingPoint
import java.util.Date

/**
 * The generated equals compares fromChargingPoint through its distance-tolerant equals, so values
 * whose specifications lie within 4.0 of each other and whose dates are equal match.
 */
data class MonitoredChargingGroupSpecification(
    val fromChargingPoint: ChargingGroupSpecification,
    val startDate: Date?,
    val stopDate: Date?
) {
    companion object {
        fun fromMonitoredChargingPoint(
            monitoredChargingPoint: MonitoredChargingPoint
        ): MonitoredChargingGroupSpecification {
            return MonitoredChargingGroupSpecification(
                fromChargingPoint = ChargingGroupSpecification.fromChargingPoint(
                    monitoredChargingPoint.chargingPoint
                ),
                startDate = monitoredChargingPoint.startDate,
                stopDate = monitoredChargingPoint.stopDate
            )
        }
    }
}
