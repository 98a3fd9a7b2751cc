/*
 * Pairs a matched payment method type with its display text.
 */
package com.norratia.core.model.chargingsession

data class ActiveChargingSessionPaymentMethod(
    val type: ActiveSessionMatchedPaymentMethodType,
    val displayName: String
)
