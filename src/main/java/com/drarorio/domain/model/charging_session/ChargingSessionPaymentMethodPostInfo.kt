/*
 * Describes a payment by its required PaymentType plus a name and a credit card type, either of
 * which may be null.
 */
package com.drarorio.domain.model.charging_session

import com.norratia.core.model.chargingpoint.PaymentType
import com.drarorio.domain.enums.SupportedCreditCardType

data class ChargingSessionPaymentMethodPostInfo(
    val paymentType: PaymentType,
    val paymentName: String?,
    val paymentCreditCardType: SupportedCreditCardType?
)
