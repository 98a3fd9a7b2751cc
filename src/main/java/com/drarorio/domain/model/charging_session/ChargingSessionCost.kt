/*
 * Holds a charging session's energy, duration, cost, tax, net amount and VAT level, each nullable,
 * mutable and read from the JSON key named by Gson's SerializedName.
 */
package com.drarorio.domain.model.charging_session

import com.drarorio.domain.presenter.DatePrinter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ChargingSessionCost(
    @SerializedName("kwh")
    var kwh: Float? = null,

    @SerializedName("duration")
    var duration: Long? = null,

    @SerializedName("cost")
    var cost: BigDecimal? = null,

    @SerializedName("taxAmount")
    var taxAmount: BigDecimal? = null,

    @SerializedName("netAmount")
    var netAmount: BigDecimal? = null,

    @SerializedName("vatLevel")
    var vatLevel: Float? = null
) {
    fun printDuration(): String {
        // The !! throws NullPointerException when duration is null, so call this only once
        // duration is set.
        return DatePrinter.getDurationHMM(duration!!)
    }
}
