package com.drarorio.domain.model.chargingSession

import com.drarorio.domain.enums.SupportedCreditCardType
import com.norratia.core.model.chargingpoint.PaymentType

/**
 * Payment method info of a charging session
 */
data class ChargingSessionPaymentMethodPostInfo(
    val paymentType: PaymentType,
    val paymentName: String?,
    val paymentCreditCardType: SupportedCreditCardType?
)
