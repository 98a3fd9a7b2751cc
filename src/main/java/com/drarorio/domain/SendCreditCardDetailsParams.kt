/*
 * Groups merchant account, country code and return URL with the card details to send.
 */
package com.drarorio.domain

data class SendCreditCardDetailsParams(
    val registrationMerchantAccount: String,
    val countryCode: String,
    val returnUrl: String,
    val paymentMethod: SendCreditCardDetailsMethod
)
