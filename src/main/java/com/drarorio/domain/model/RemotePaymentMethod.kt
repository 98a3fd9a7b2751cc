/*
 * Describes a payment method by its hashToken and PaymentType. Every other field except attributes
 * is nullable and defaults to null, so callers set only what they have.
 */
package com.drarorio.domain.model

import com.drarorio.domain.enums.SupportedCreditCardType
import com.norratia.core.model.chargingpoint.PaymentType

data class RemotePaymentMethod(
    val hashToken: String,
    val type: PaymentType,
    val creditCardType: SupportedCreditCardType? = null,
    val name: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val rfid: String? = null,
    val remoteDefault: Boolean? = null,
    val attributes: RemotePaymentAttributes
)
