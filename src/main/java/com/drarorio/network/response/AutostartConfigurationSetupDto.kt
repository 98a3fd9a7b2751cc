/*
 * Response holding a single card number, which Gson reads from "cardNumber".
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class AutostartConfigurationSetupDto(
    @SerializedName("cardNumber") val cardNumber: String,
)
