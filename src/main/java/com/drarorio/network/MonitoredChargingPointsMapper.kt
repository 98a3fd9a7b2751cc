/*
 * Converts network monitored charging points to domain ones one at a time through the middleware
 * translation.
 */
package com.drarorio.network

import com.drarorio.network.middleware.MiddlewareMonitoredChargingPointTranslations
import com.norratia.core.model.monitored.MonitoredChargingPoint
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint

internal object MonitoredChargingPointsMapper :
    Function1<List<NetworkMonitoredChargingPoint>, List<MonitoredChargingPoint>> {

    override fun invoke(serverMonitoredChargingPoints: List<NetworkMonitoredChargingPoint>): List<MonitoredChargingPoint> {
        // Points the translation cannot map come back null and are skipped, so the result may be
        // shorter than the input.
        return serverMonitoredChargingPoints.mapNotNull {
            MiddlewareMonitoredChargingPointTranslations.toMonitoredChargingPoint(it)
        }
    }
}
