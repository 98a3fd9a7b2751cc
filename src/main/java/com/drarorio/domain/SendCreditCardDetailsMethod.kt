/*
 * Card fields sent for registration, each encrypted except the cardholder name.
 */
package com.drarorio.domain

data class SendCreditCardDetailsMethod(
    val encryptedNumber: String,
    val encryptedExpiryMonth: String,
    val encryptedExpiryYear: String,
    val encryptedSecurityCode: String,
    val cardHolder: String
)
