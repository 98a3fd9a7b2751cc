/*
 * Serializable prices in one currency; components falls back to null when the input omits it.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPriceComponents(
    val components: List<NetworkPriceComponent>? = null,
    val currency: String
)
