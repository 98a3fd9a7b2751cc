/*
 * Converts BigDecimal prices to dot-separated text, using only as many decimals as the first four
 * fraction digits need.
 */
package com.drarorio.domain.presenter

import java.math.BigDecimal

object PriceValueFormatter {

    private fun displayPriceWith2Decimals(price: BigDecimal): String {
        return displayPriceWithNDecimals(price, 2)
    }

    private fun displayPriceWithNDecimals(price: BigDecimal,decimals: Int): String {
        val formattedPrice = String.format("%." + decimals + "f", price)
        // String.format follows the default locale, so a comma separator is turned into a dot.
        return formattedPrice.replace(",", ".")
    }

    fun displayPrice(price: BigDecimal): String {
        val entero = BigDecimal.valueOf(price.toLong())
        val decimal = price.subtract(entero)
        // 5.00 prints "5". For 5.50, the fraction 0.50 times 10000 is 5000, which is not zero, so
        // it goes to displayPriceDecimal.
        return if (decimal.multiply(BigDecimal.valueOf(10000)).toInt() % 10000 == 0) {
            price.toLong().toString()
        } else displayPriceDecimal(price)
    }

    fun displayPriceDecimal(price: BigDecimal): String {
        val entero = BigDecimal.valueOf(price.toLong())
        val decimal = price.subtract(entero)
        // 0.125 gives 1250, which is not a multiple of 100 but is a multiple of 10, so three
        // decimals: "0.125".
        val precioMill = decimal.multiply(BigDecimal.valueOf(10000)).toInt()
        if (precioMill % 100 == 0) {
            return displayPriceWith2Decimals(price)
        } else if (precioMill % 10 == 0) {
            return displayPriceWithNDecimals(price, 3)
        } else {
            return displayPriceWithNDecimals(price, 4)
        }
    }
}
