/*
 * Carries a session's energy in kWh, duration and cost from server JSON; absent keys stay null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ServerChargingSessionCost(
    @SerializedName("kwh")
    var kwh: Float? = null,

    @SerializedName("duration")
    var duration: Long? = null,

    @SerializedName("cost")
    var cost: BigDecimal? = null
)
