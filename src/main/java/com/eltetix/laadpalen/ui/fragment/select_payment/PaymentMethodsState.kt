package com.eltetix.laadpalen.ui.fragment.select_payment

import com.drarorio.domain.model.assignments.PendingAssignments
import app.selectpayment.PaymentDisplayMode
import app.selectpayment.SelectablePaymentMethod

sealed class PaymentMethodsState {

    object Empty : PaymentMethodsState()

    /**
     * Carries all lists together in one value; displayMode is PaymentDisplayMode.ALL unless the caller
     * passes another.
     */
    data class Content(
        val isLoggedIn: Boolean,
        val oneOffPaymentMethodsEnabled: Boolean,
        val chargeCards: List<SelectablePaymentMethod>,
        val creditCards: List<SelectablePaymentMethod>,
        val pendingAssignments: PendingAssignments,
        val displayMode: PaymentDisplayMode = PaymentDisplayMode.ALL
    ) : PaymentMethodsState()

}
