// Stand-in for Adyen Checkout 5's security code validation (the 5.x ui-core module is not served): digits only,
// 4 for American Express, 3 for the other brands, 3 or 4 when the brand is not known.
package com.adyen.checkout.core.ui.validation

import com.adyen.checkout.core.CardBrand
import com.adyen.checkout.core.CardType

sealed class CardSecurityCodeValidationResult {
    object Valid : CardSecurityCodeValidationResult()
    object Invalid : CardSecurityCodeValidationResult()
}

object CardSecurityCodeValidator {

    @JvmStatic
    fun validateSecurityCode(securityCode: String, cardBrand: CardBrand?): CardSecurityCodeValidationResult {
        val normalized = securityCode.filterNot { it.isWhitespace() }
        if (normalized.isEmpty() || normalized.any { !it.isDigit() }) {
            return CardSecurityCodeValidationResult.Invalid
        }
        val valid = when (cardBrand?.txVariant) {
            null -> normalized.length == 3 || normalized.length == 4
            CardType.AMERICAN_EXPRESS.txVariant -> normalized.length == 4
            else -> normalized.length == 3
        }
        return if (valid) CardSecurityCodeValidationResult.Valid else CardSecurityCodeValidationResult.Invalid
    }
}
