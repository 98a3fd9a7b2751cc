package com.eltetix.laadpalen.ui.fragment.select_payment

import com.drarorio.domain.model.assignments.PendingAssignments
import display.DisplayMode

sealed class PaymentMethodsState {

    object Empty : PaymentMethodsState()

    /**
     * Carries all lists together in one value; displayMode is DisplayMode.ALL unless the caller
     * passes another.
     */
    data class Data(
        val isLoggedIn: Boolean,
        val oneOffPaymentMethodsEnabled: Boolean,
        val chargeCards: List<ChargeCardBrand>,
        val creditCards: List<ProfileAndCreditCardResultPair>,
        val pendingAssignments: PendingAssignments,
        val displayMode: DisplayMode = DisplayMode.ALL
    ) : PaymentMethodsState()

}
