/*
 * Pairs a payment method state with whether it can be chosen.
 */
package app.selectpayment

import com.eltetix.laadpalen.viewmodel.SplashState

data class SelectablePaymentMethod(val method: SplashState.PaymentMethodState, val isEnabled: Boolean)
