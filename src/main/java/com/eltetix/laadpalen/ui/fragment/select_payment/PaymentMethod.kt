/*
 * Represents a chosen payment: either a card wrapping a PaymentMethodState, or Google Pay.
 */
package com.eltetix.laadpalen.ui.fragment.select_payment

import com.eltetix.laadpalen.viewmodel.SplashState.PaymentMethodState

sealed class PaymentMethod {
    data class CardPayment(val paymentMethod: PaymentMethodState): PaymentMethod()
    data object GooglePay: PaymentMethod()
}
