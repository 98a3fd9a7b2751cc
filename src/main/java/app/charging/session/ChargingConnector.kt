package app.charging.session

import com.norratia.core.model.chargingpoint.PlugType

/**
 * One row of the charging_connector table, belonging to the charging point chargingPointUUID.
 */
data class ChargingConnector(
    var id: Long,
    var chargingPointUUID: String,
    var power: Int,
    var plugType: PlugType
)
