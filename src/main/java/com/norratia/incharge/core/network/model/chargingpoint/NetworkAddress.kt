package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAddress(
    val address: String,
    val city: String? = null,
    val country: String? = null,
)
