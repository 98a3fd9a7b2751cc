/*
 * Response holding a single status string, which Gson reads from the "status" field.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class AutostartStatusDto(
    @SerializedName("status") val status: String,
)
