/*
 * Serializable prices in one currency; currency is required, and prices default to null when
 * absent.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTimeBasedPriceSet(
    val prices: List<NetworkPrice>? = null,
    val currency: String
)
