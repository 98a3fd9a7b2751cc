/*
 * Pairs a charging session record with its charging point and connectors.
 */
package app.charging.session

data class DatabaseChargingSessionDetails(
    var chargingSessionModel: DatabaseChargingSession,
    var chargingPoint: ChargingPointWithConnectors
)
