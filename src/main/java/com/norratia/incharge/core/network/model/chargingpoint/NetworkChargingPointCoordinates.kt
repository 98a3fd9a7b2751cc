package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkChargingPointCoordinates(
    val latitude: Double,
    val longitude: Double,
)
