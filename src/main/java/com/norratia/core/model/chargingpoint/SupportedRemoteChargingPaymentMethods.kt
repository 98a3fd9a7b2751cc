/*
 * Flags which payment methods remote charging accepts, with optional charge-card filters;
 * isNoneAllowed is true only when all three flags are false.
 */
package com.norratia.core.model.chargingpoint

import java.io.Serializable

data class SupportedRemoteChargingPaymentMethods(
    val googlePay: Boolean,
    val creditCard: Boolean,
    val chargeCard: Boolean,
    val chargeCardFilters: SupportedRemoteChargeCardFilters?
) : Serializable {
    fun isNoneAllowed(): Boolean {
        return !googlePay && !creditCard && !chargeCard
    }
}
