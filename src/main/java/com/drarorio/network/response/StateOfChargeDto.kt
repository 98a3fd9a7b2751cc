/*
 * Holds the current and expected state-of-charge values as integers read from JSON.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class StateOfChargeDto(
    @SerializedName("current")
    val current: Int,
    @SerializedName("expected")
    val expected: Int,
)
