/*
 * Gson model of an active session's payment method: a typed kind plus its display name.
 */
package com.norratia.incharge.core.network.model.activesession

import com.google.gson.annotations.SerializedName

data class NetworkPaymentMethod(

    @SerializedName("type")
    val type: NetworkActiveSessionMatchedPaymentMethod,

    @SerializedName("displayName")
    val displayName: String

)
