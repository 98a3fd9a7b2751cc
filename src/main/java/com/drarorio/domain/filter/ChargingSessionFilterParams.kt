/*
 * Holds the payment methods a session filter selects; the set is empty by default.
 */
package com.drarorio.domain.filter

import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo

data class ChargingSessionFilterParams(
    val paymentMethods: Set<ChargingSessionPaymentMethodPostInfo> = setOf()
)
