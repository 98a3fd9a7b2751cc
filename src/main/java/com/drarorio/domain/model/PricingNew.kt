/*
 * Currency plus optional per-session, per-kWh and per-minute prices; absent ones stay null.
 */
package com.drarorio.domain.model

import java.math.BigDecimal

data class PricingNew(
    val currency: String,
    val priceSession: BigDecimal? = null,
    val priceKwh: BigDecimal? = null,
    val priceMinute: BigDecimal? = null
)
