/*
 * Pairs a charging-group specification with a monitoring window, built from a monitored charging
 * point.
 */
package com.drarorio.domain.model

import java.util.Date

data class MonitoredChargingGroupSpecification(
    val fromChargingPoint : ChargingGroupSpecification,
    val startDate : Date,
    val stopDate : Date
) {

    companion object{
        /**
         * Only the charging point is converted; the start and stop dates pass through unchanged.
         */
        fun fromMonitoredChargingPoint(monitoredChargingPoint: MonitoredChargingPoint) =
            MonitoredChargingGroupSpecification(
                ChargingGroupSpecification.fromChargingPoint(monitoredChargingPoint.chargingPoint),
                monitoredChargingPoint.startDate,
                monitoredChargingPoint.stopDate
            )
    }

}
