/*
 * Connector record whose power and plugType feed ChargingPointNew's plug type and power values.
 */
package com.norratia.core.model.chargingpoint

data class ConnectorNew(
    val id: Long,
    val power: Int = 0,
    val plugType: PlugType
)
