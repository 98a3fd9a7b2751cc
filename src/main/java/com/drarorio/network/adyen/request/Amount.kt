/*
 * A Gson-serialized payment amount that defaults to zero in EUR when built without arguments.
 */
package com.drarorio.network.adyen.request

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Amount(
    @SerializedName("currency")
    var currency: String = "EUR",
    @SerializedName("value")
    var value: BigDecimal = BigDecimal.ZERO
)
