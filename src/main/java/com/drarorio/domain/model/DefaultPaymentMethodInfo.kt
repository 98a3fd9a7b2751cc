/*
 * Records the default remote payment method by its name and type, and checks other methods against
 * that pair.
 */
package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.PaymentType

data class DefaultPaymentMethodInfo(
    val identification: String,
    val type: PaymentType
) {
    companion object {
        fun fromPaymentMethod(paymentMethod: RemotePaymentMethod): DefaultPaymentMethodInfo {
            // Throws NullPointerException when the method has no name.
            return DefaultPaymentMethodInfo(paymentMethod.name!!, paymentMethod.type)
        }
    }

    fun isPaymentMethodDefault(paymentMethod: RemotePaymentMethod): Boolean {
        if (type != paymentMethod.type) {
            return false
        }
        return identification == paymentMethod.name
    }
}
