/*
 * Request body for starting a charging session. The point UUID is required and is serialized as
 * chargingPointUuid; all other fields are optional.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class ChargingSessionPostRequest(
    @SerializedName("chargingPointUuid") var chargingPointUUID: String,
    @SerializedName("hashPaymentToken") var hashPaymentToken: String? = null,
    @SerializedName("googlePayToken") var googlePayToken: String? = null,
    @SerializedName("email") var email: String? = null,
)
