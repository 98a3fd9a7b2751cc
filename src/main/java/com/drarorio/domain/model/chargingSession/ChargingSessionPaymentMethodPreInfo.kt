/*
 * Pairs a local payment method with optional money authorization data, which is null when none
 * comes with it.
 */
package com.drarorio.domain.model.chargingSession

import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo

data class ChargingSessionPaymentMethodPreInfo(val paymentMethod: LocalPaymentMethod,
                                               val moneyAuthorizationInfo: MoneyAuthorizationInfo?)
