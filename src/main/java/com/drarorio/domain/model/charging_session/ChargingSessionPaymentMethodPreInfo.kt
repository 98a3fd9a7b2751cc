/*
 * Pairs a required LocalPaymentMethod with MoneyAuthorizationInfo, which may be null.
 */
package com.drarorio.domain.model.charging_session

import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo

data class ChargingSessionPaymentMethodPreInfo (
    val paymentMethod: LocalPaymentMethod,
    val moneyAuthorizationInfo: MoneyAuthorizationInfo?
)
