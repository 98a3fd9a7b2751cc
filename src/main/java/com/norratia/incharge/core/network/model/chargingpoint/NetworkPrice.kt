/*
 * Serializable price record with optional session, per-kWh and per-minute amounts, plus a time
 * window held as plain strings.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import com.norratia.incharge.core.network.model.util.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPrice(
    @Serializable(with = BigDecimalSerializer::class)
    val priceSession: BigDecimal? = null,

    @Serializable(with = BigDecimalSerializer::class)
    val priceKwh: BigDecimal? = null,

    @Serializable(with = BigDecimalSerializer::class)
    val priceMinute: BigDecimal? = null,

    val timeFrom: String? = null,
    val timeTo: String? = null,
)
