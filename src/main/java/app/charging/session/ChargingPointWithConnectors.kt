package app.charging.session

/**
 * A charging point with the connectors stored for it.
 */
data class ChargingPointWithConnectors(
    var chargingPoint: ChargingPoint,
    var connectors: List<ChargingConnector>
)
