/*
 * Serializable flags for which payment methods remote charging accepts: Google Pay, credit card
 * and charge card; the charge card filters may be null.
 */
package com.norratia.incharge.core.network.model.chargingpoint

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSupportedRemoteChargingPaymentMethods(
    val googlePay: Boolean,
    val creditCard: Boolean,
    val chargeCard: Boolean,
    val chargeCardFilters: NetworkSupportedRemoteChargeCardFilters?
)
