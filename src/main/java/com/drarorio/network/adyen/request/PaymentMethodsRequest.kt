/*
 * A Gson-serialized payment-methods request body whose channel is fixed to Android and serialized
 * alongside both constructor fields.
 */
package com.drarorio.network.adyen.request

import com.google.gson.annotations.SerializedName

data class PaymentMethodsRequest(
    @SerializedName("merchantAccount")
    var merchantAccount: String,
    @SerializedName("countryCode")
    var countryCode: String
) {
    @SerializedName("channel")
    val channel: String = "Android"
}
