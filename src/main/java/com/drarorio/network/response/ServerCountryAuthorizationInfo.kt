/*
 * Holds a country's ISO code, authorization amount as BigDecimal and currency from JSON; any field
 * may be null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ServerCountryAuthorizationInfo(
    @SerializedName("countryIso") val countryIso: String?,
    @SerializedName("authorizationAmount") val authorizationAmount: BigDecimal?,
    @SerializedName("currency") val currency: String?,
)
