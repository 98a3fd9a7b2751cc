// Stand-in for Adyen Checkout 5's CardType (the 5.x core module is not served): the card schemes with their
// payment-method name (txVariant) and the number prefixes that identify them.
package com.adyen.checkout.core

import java.util.regex.Pattern

enum class CardType(val txVariant: String, private val pattern: Pattern) {
    AMERICAN_EXPRESS("amex", Pattern.compile("^3[47][0-9]{0,13}$")),
    BCMC("bcmc", Pattern.compile("^((6703)[0-9]{0,15}|(479658|606005)[0-9]{0,13})$")),
    CHINA_UNION_PAY("cup", Pattern.compile("^(62)[0-9]{0,17}$")),
    DINERS("diners", Pattern.compile("^(36)[0-9]{0,12}|(30[0-5]|309|38|39)[0-9]{0,13}$")),
    DISCOVER("discover", Pattern.compile("^(6011|64[4-9]|65)[0-9]{0,15}$")),
    JCB("jcb", Pattern.compile("^(352[89]|35[3-8][0-9])[0-9]{0,15}$")),
    MAESTRO("maestro", Pattern.compile("^(5[06-8]|6[0-9])[0-9]{0,17}$")),
    MASTERCARD("mc", Pattern.compile("^(5[1-5][0-9]{0,14}|2[2-7][0-9]{0,14})$")),
    VISA("visa", Pattern.compile("^4[0-9]{0,18}$"));

    fun isEstimateFor(cardNumber: String): Boolean = pattern.matcher(cardNumber).matches()

    companion object {
        @JvmStatic
        fun estimate(cardNumber: String): List<CardType> =
            entries.filter { it.isEstimateFor(cardNumber.filter(Char::isDigit)) }

        @JvmStatic
        fun getByBrandName(brand: String): CardType? = entries.firstOrNull { it.txVariant == brand }
    }
}
