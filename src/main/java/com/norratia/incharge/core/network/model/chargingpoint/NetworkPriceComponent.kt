/*
 * Groups price elements under one type; neither field has a default, so decoding requires both.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPriceComponent(
    val elements: List<NetworkPriceComponentElement>,
    val type: NetworkPriceComponentType,
)
