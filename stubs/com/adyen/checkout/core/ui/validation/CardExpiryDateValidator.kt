// Stand-in for Adyen Checkout 5's expiry date validation (the 5.x ui-core module is not served): a card is
// valid through the end of its expiry month, is accepted up to 3 months after that, and at most 30 years ahead.
package com.adyen.checkout.core.ui.validation

import com.adyen.checkout.core.ui.model.ExpiryDate
import java.util.Calendar
import java.util.GregorianCalendar

sealed class CardExpiryDateValidationResult {
    object Valid : CardExpiryDateValidationResult()

    sealed class Invalid : CardExpiryDateValidationResult() {
        object TooFarInTheFuture : Invalid()
        object TooOld : Invalid()
        object NonParseableDate : Invalid()
    }
}

object CardExpiryDateValidator {
    private const val MAXIMUM_YEARS_IN_FUTURE = 30
    private const val MAXIMUM_EXPIRED_MONTHS = 3

    @JvmStatic
    @JvmOverloads
    fun validateExpiryDate(
        expiryDate: ExpiryDate,
        calendar: Calendar = GregorianCalendar.getInstance(),
    ): CardExpiryDateValidationResult {
        if (expiryDate.expiryMonth !in 1..12 || expiryDate.expiryYear <= 0) {
            return CardExpiryDateValidationResult.Invalid.NonParseableDate
        }
        // The first moment after the expiry month.
        val expiry = GregorianCalendar(expiryDate.expiryYear, expiryDate.expiryMonth - 1, 1).apply {
            add(Calendar.MONTH, 1)
        }
        val oldestAccepted = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, -MAXIMUM_EXPIRED_MONTHS) }
        val newestAccepted = (calendar.clone() as Calendar).apply { add(Calendar.YEAR, MAXIMUM_YEARS_IN_FUTURE) }
        return when {
            expiry.before(oldestAccepted) -> CardExpiryDateValidationResult.Invalid.TooOld
            expiry.after(newestAccepted) -> CardExpiryDateValidationResult.Invalid.TooFarInTheFuture
            else -> CardExpiryDateValidationResult.Valid
        }
    }
}
