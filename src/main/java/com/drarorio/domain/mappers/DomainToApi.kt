/*
 * Maps card-details parameters onto an Adyen PaymentsRequest: the outer toApi fills the top-level
 * fields and hands the nested payment method to the inner toApi.
 */
package com.drarorio.domain.mappers

import com.drarorio.domain.SendCreditCardDetailsMethod
import com.drarorio.domain.SendCreditCardDetailsParams
import com.drarorio.network.adyen.request.PaymentsRequest

fun SendCreditCardDetailsParams.toApi() = PaymentsRequest(
    merchantAccount = registrationMerchantAccount,
    countryCode = countryCode,
    returnUrl = returnUrl,
    paymentMethod = paymentMethod.toApi()
)

/**
 * Copies each card value unchanged, renaming cardHolder to holderName.
 */
fun SendCreditCardDetailsMethod.toApi() = PaymentsRequest.PaymentMethod(
    encryptedCardNumber = encryptedNumber,
    encryptedExpiryMonth = encryptedExpiryMonth,
    encryptedExpiryYear = encryptedExpiryYear,
    encryptedSecurityCode = encryptedSecurityCode,
    holderName = cardHolder
)
