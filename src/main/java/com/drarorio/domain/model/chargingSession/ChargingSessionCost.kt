/*
 * Holds a session's energy, duration and money amounts as nullable fields whose JSON names are
 * fixed by SerializedName, and formats the duration through DatePrinter.
 */
package com.drarorio.domain.model.chargingSession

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
        // Requires duration to be set, because duration!! throws NullPointerException when it is
        // null.
        return DatePrinter.getDurationHMM(duration!!)
    }
}
