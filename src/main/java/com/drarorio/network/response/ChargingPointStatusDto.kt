/*
 * Response pairing a connector id with its status text; Gson reads both by their annotated names.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class ChargingPointStatusDto(
    @SerializedName("connectorId") val connectorId: Int,
    @SerializedName("status") val status: String,
)
