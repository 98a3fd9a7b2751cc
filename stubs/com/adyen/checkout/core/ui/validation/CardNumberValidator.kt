// Stand-in for Adyen Checkout 5's card number validation (the 5.x ui-core module is not served): digits
// only, 12 to 19 of them, and the Luhn checksum when asked for.
package com.adyen.checkout.core.ui.validation

sealed class CardNumberValidationResult {
    object Valid : CardNumberValidationResult()

    sealed class Invalid : CardNumberValidationResult() {
        object IllegalCharacters : Invalid()
        object TooLong : Invalid()
        object TooShort : Invalid()
        object LuhnCheck : Invalid()
    }
}

object CardNumberValidator {
    private const val MINIMUM_CARD_NUMBER_LENGTH = 12
    private const val MAXIMUM_CARD_NUMBER_LENGTH = 19

    @JvmStatic
    fun validateCardNumber(number: String, enableLuhnCheck: Boolean): CardNumberValidationResult {
        val normalized = number.filterNot { it.isWhitespace() }
        return when {
            normalized.any { !it.isDigit() } -> CardNumberValidationResult.Invalid.IllegalCharacters
            normalized.length > MAXIMUM_CARD_NUMBER_LENGTH -> CardNumberValidationResult.Invalid.TooLong
            normalized.length < MINIMUM_CARD_NUMBER_LENGTH -> CardNumberValidationResult.Invalid.TooShort
            enableLuhnCheck && !isLuhnValid(normalized) -> CardNumberValidationResult.Invalid.LuhnCheck
            else -> CardNumberValidationResult.Valid
        }
    }

    private fun isLuhnValid(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
