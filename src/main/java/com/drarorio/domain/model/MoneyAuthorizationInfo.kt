/*
 * Immutable, serializable record of a money authorization for a country and currency.
 */
package com.drarorio.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class MoneyAuthorizationInfo(
    val countryIso: String,
    val authorizationAmount: BigDecimal,
    val currency: String
) : Serializable
