/*
 * Converts monitored charging points in both directions. Incoming monitor entries wrap a charging
 * point mapped through toChargingPoint, and outgoing requests list a group's point ids together
 * with an optional start and stop time.
 */
package app.mapping

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingPoint
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest
import util.IsoDateFormat
import java.util.Date
import java.util.Locale

fun NetworkMonitoredChargingPoint.toMonitoredChargingPoint(): MonitoredChargingPoint {
    val chargingPoint = this.chargingPoint.toChargingPoint()
    return MonitoredChargingPoint(
        chargingPoint = chargingPoint,
        startDate = start,
        stopDate = stop,
    )
}

fun ChargingGroup.toMonitorPostRequest(startTime: Date?, stopTime: Date?): MonitorChargingPointPostRequest {
    // UUID.toString yields lowercase hex, so the ids are sent in uppercase, for example "123e…"
    // becomes "123E…". Locale.ROOT keeps the letter casing the same on every device locale.
    val chargingPointUuids = chargingPoints.map { it.uuid.toString().uppercase(Locale.ROOT) }

    // A null start or stop time stays null rather than being formatted.
    return MonitorChargingPointPostRequest(
        chargingPointUUIDs = chargingPointUuids.toMutableList(),
        startTime = startTime?.let { IsoDateFormat.formatter.format(it) },
        stopTime = stopTime?.let { IsoDateFormat.formatter.format(it) },
    )
}
