/*
 * Request body carrying one payment token, sent by Gson as "token".
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class WirelanePaymentsPostRequest(
    @SerializedName("token") val token: String
)
