/*
 * Produces the display pieces for a supported credit card: an icon drawable, a brand name and a
 * masked card number that ends in the stored last digits.
 */
package app.map

import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.LocalPaymentMethod
import app.core.DrawableRes

object CreditCardFormatter {

    fun getCardColorRes(creditCardType: SupportedCreditCardType) =
        when (creditCardType) {
            SupportedCreditCardType.AMEX -> DrawableRes.ic_card_amex
            SupportedCreditCardType.MASTERCARD -> DrawableRes.ic_card_mastercard
            SupportedCreditCardType.VISA -> DrawableRes.ic_card_visa
        }

    fun getCardDisplayName(creditCardType: SupportedCreditCardType): String =
        when (creditCardType) {
            SupportedCreditCardType.AMEX -> "Amex"
            SupportedCreditCardType.MASTERCARD -> "Mastercard"
            SupportedCreditCardType.VISA -> "Visa"
        }

    fun maskCardNumber(
        creditCardType: SupportedCreditCardType,
        creditCardLast4Digits: String,
        secretChar: String = "*"
    ): String {
        // AMEX uses 4-6-5 grouping and other cards use 4-4-4-4. For example, "1234" becomes "****
        // ****** *1234" for AMEX and "**** **** **** 1234" otherwise.
        val formatString = when (creditCardType)  {
            SupportedCreditCardType.AMEX -> "**** ****** *%s"
            else -> "**** **** **** %s"
        }
        // Replace runs before format, so only the mask characters change, e.g. secretChar "x"
        // gives "xxxx xxxx xxxx 1234".
        return formatString.replace("*", secretChar).format(creditCardLast4Digits)
    }

    fun maskLocalPaymentMethod(localPaymentMethod: LocalPaymentMethod, secretChar: String = "*"): String {
        // The method's name is used as the last-digits text. Both !! assertions throw
        // NullPointerException when the card type or name is missing.
        return maskCardNumber(localPaymentMethod.creditCardType!!, localPaymentMethod.name!!, secretChar)
    }
}
