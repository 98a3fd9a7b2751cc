/*
 * Maps server JSON pairing a session ID with its status; absent keys stay null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class ServerChargingSessionStatus(
    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("status")
    var status: String? = null
)
