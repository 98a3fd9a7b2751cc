/*
 * Gson-mapped prices per session, per kWh and per minute, each mutable and nullable.
 */
package com.drarorio.domain.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Pricing(
    @SerializedName("priceSession")
    var priceSession: BigDecimal? = null,
    @SerializedName("priceKwh")
    var priceKwh: BigDecimal? = null,
    @SerializedName("priceMinute")
    var priceMinute: BigDecimal? = null
)
