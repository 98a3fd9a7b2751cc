/*
 * Gson request body carrying a card number under the key cardNumber.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

class AssignCardRequest(
    @SerializedName("cardNumber") val cardNumber: String
)
