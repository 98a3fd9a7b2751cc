package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkConnector(
    val id: Long,
    val power: Int = 0,
    val pluginType: NetworkPlugType,
)
