/*
 * One whitelisted card entry from JSON, pairing a card number with an active flag.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class WhitelistedCardDto(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("active")
    val active: Boolean,
)
