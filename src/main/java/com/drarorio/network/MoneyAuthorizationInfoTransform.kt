/*
 * Converts server authorization entries into a set of MoneyAuthorizationInfo, skipping entries
 * that lack a country, amount or currency; empty input yields an empty set rather than an
 * exception.
 */
package com.drarorio.network

import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.network.response.ServerCountryAuthorizationInfo

val MoneyAuthorizationInfoTransform: (Set<ServerCountryAuthorizationInfo>) -> Set<MoneyAuthorizationInfo> = { authorizationInfoItems ->
    authorizationInfoItems.map {
        val countryIso = it.countryIso
        val authorizationAmount = it.authorizationAmount
        val currency = it.currency

        // Copying the fields into locals lets the null checks smart-cast them for the constructor.
        if (countryIso == null || authorizationAmount == null || currency == null) null else {
            MoneyAuthorizationInfo(countryIso, authorizationAmount, currency)
        }
    }.filterNotNull().toSet()
}
