/*
 * Holds a charging tariff with nullable session, per-kWh and per-minute prices as BigDecimal,
 * which keeps decimal amounts exact, plus a currency string, all defaulting to null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ServerPricing(

        /**
         * Session flat price
         */
        @SerializedName("priceSession")
        var priceSession: BigDecimal? = null,

        /**
         * Kwh price
         */
        @SerializedName("priceKwh")
        var priceKwh: BigDecimal? = null,

        /**
         * Minute price
         */
        @SerializedName("priceMinute")
        var priceMinute: BigDecimal? = null,

        @SerializedName("currency")
        var currency: String? = null
)
