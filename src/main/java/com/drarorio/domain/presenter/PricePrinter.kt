/*
 * Builds price labels from a currency code and a BigDecimal. Each public method first produces the
 * number text, either through PriceValueFormatter or through a fixed two- or four-decimal
 * DecimalFormat. The private printPrice then places the currency symbol. Only printPrice with an
 * amount leaves out the space between symbol and number. printPriceDecimal returns "-" for a null
 * currency.
 */
package com.drarorio.domain.presenter

import java.math.BigDecimal
import java.text.DecimalFormat

object PricePrinter {

    private val COST_FORMAT = DecimalFormat("0.00")
    private val DETAILED_COST_FORMAT = DecimalFormat("0.0000")

    /**
     * firstDecimals only controls the space. kr and zł follow the number, € and £ precede it, and
     * unknown codes are appended after a space.
     */
    private fun printPrice(currency: String, value: String, firstDecimals: Boolean): String {
        var decimals = value
        val space = if (firstDecimals) " " else ""

        when (currency) {
            "DKK", "NOK", "SEK" -> return String.format("%s$space" + "kr", decimals)
            "EUR" -> return String.format("\u20AC$space%s", decimals)
            "GBP" -> return String.format("\u00A3$space%s", decimals)
            "PLN" -> return String.format("%s$space" + "z\u0142", decimals)
            else -> return "$decimals $currency"
        }
    }

    fun printPrice(currency: String, amount: BigDecimal): String {
        return printPrice(currency,  PriceValueFormatter.displayPrice(amount), false)
    }

    fun printCost(currency: String, price: BigDecimal): String {
        val hundred = BigDecimal.valueOf(100)
        // toInt drops digits past the second decimal, so 12.349 becomes 1234 cents and prints "€
        // 12.34" for EUR instead of rounding up.
        val cents = price.multiply(hundred).toInt()
        val costAux = cents / 100f
        val priceString = COST_FORMAT.format(costAux)
        return printPrice(currency, priceString, true)
    }

    fun printDetailedCost(currency: String, price: BigDecimal): String {
        val priceString = DETAILED_COST_FORMAT.format(price)
        return printPrice(currency, priceString,true)
    }

    fun printPriceDecimal(currency: String?, price: BigDecimal): String {
        if (currency != null) {
            return printPrice(currency, PriceValueFormatter.displayPriceDecimal(price), true)
        }
        return "-"
    }
}
