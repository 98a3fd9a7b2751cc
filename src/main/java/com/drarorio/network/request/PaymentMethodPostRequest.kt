/*
 * Request body for saving a payment method from a token. type defaults to ADYEN, creditCardType
 * defaults to null, and email and name may be null.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class PaymentMethodPostRequest(
    @SerializedName("shopperReference") val shopperReference: String,
    @SerializedName("token") val token: String,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String = "ADYEN",
    @SerializedName("creditCardType") val creditCardType: String? = null
)
