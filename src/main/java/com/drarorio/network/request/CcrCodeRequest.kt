/*
 * Gson request body sending a single code string under the key code.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

class CcrCodeRequest(
    @SerializedName("code") val code: String
)
