/*
 * Links a charging point UUID to an optional start and stop date; id defaults to 0L.
 */
package app.charging.session

import java.util.Date

data class DatabaseMonitoredChargingPoint (
    var id: Long = 0L,
    var chargingPointUUID: String,
    var start: Date? = null,
    var stop: Date? = null
)
