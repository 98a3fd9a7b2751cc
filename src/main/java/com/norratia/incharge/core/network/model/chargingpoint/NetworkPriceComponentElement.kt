/*
 * Serializable price element: a BigDecimal price, decoded through BigDecimalSerializer, plus four
 * nullable bounds given as minutes and time strings.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import com.norratia.incharge.core.network.model.util.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPriceComponentElement(
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal,
    val startMinute: Int?,
    val endMinute: Int?,
    val timeFrom: String?,
    val timeTo: String?
)
