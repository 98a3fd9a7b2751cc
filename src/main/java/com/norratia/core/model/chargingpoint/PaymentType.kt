/*
 * Treats ADYEN and CREDITCARD as credit-card payments; every other type is not.
 */
package com.norratia.core.model.chargingpoint

fun PaymentType.isCreditCard(): Boolean {
    return when (this) {
        PaymentType.ADYEN,
        PaymentType.CREDITCARD -> true

        else -> false
    }
}
