/*
 * Copies a network connector into ConnectorNew, converting pluginType through toPlugType.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkConnector

fun NetworkConnector.toConnector(): ConnectorNew = ConnectorNew(
    id = this.id,
    power = this.power,
    plugType = this.pluginType.toPlugType(),
)
