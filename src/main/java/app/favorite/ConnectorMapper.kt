package app.favorite

import app.charging.session.ChargingConnector
import com.norratia.core.model.chargingpoint.ConnectorNew

/**
 * Connector → charging_connector row of the charging point chargingPointUUID.
 */
object ConnectorMapper {
    fun ConnectorNew.toEntity(chargingPointUUID: String) = ChargingConnector(
        id = id,
        chargingPointUUID = chargingPointUUID,
        power = power,
        plugType = plugType
    )
}
