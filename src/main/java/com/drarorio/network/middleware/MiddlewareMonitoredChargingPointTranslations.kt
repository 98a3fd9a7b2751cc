/*
 * Builds a domain monitored charging point from its network form, delegating the nested charging
 * point to MiddlewareChargingPointTranslations.
 */
package com.drarorio.network.middleware

import com.norratia.core.model.monitored.MonitoredChargingPoint
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint

object MiddlewareMonitoredChargingPointTranslations {

    fun toMonitoredChargingPoint(networkMonitoredChargingPoint: NetworkMonitoredChargingPoint): MonitoredChargingPoint? {
        val chargingPoint = networkMonitoredChargingPoint.chargingPoint
        val start = networkMonitoredChargingPoint.start
        val stop = networkMonitoredChargingPoint.stop
        // Gives null when the charging point, start or stop is missing, or when the nested
        // charging point translation itself returns null.
        return if (chargingPoint == null || start == null || stop == null) null
        else MiddlewareChargingPointTranslations.toChargingPoint(chargingPoint)?.let { MonitoredChargingPoint(it, start, stop) }
    }
}
