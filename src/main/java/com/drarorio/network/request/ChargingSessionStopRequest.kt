/*
 * Gson request body naming the charging session to stop; the id may be null.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class ChargingSessionStopRequest(
    @SerializedName("chargingSessionId") var chargingSessionId: String? = null
)
