/*
 * Pairs optional start and stop dates with a charging point and its connectors.
 */
package app.charging.session

import java.util.Date

data class DatabaseMonitoredChargingPointDetails(
    var start: Date?,
    var stop: Date?,
    var chargingPoint: ChargingPointWithConnectors
)
