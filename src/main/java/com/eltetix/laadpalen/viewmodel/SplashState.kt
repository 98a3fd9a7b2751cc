/*
 * A sealed set of states, idle, loading, or holding one local payment method, so `when` can cover
 * every case.
 */
package com.eltetix.laadpalen.viewmodel

import com.drarorio.domain.model.LocalPaymentMethod

sealed class SplashState {
    object IdleState : SplashState()
    object LoadingState : SplashState()
    data class PaymentMethodState(val paymentMethod: LocalPaymentMethod) : SplashState()
}
