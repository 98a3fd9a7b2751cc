package app.mapping

import com.norratia.core.model.chargingpoint.SupportedRemoteChargeCardFilters
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import com.norratia.incharge.core.network.model.chargingpoint.NetworkSupportedRemoteChargingPaymentMethods

/**
 * Builds the core set of supported remote charging payment methods, copying the three method
 * fields unchanged.
 */
fun NetworkSupportedRemoteChargingPaymentMethods.toSupportedRemoteChargingPaymentMethods(): SupportedRemoteChargingPaymentMethods {
    val googlePay = googlePay
    val chargeCard = chargeCard
    val creditCard = creditCard
    // A null filter block stays null, and only allowedEmsps is carried over into
    // SupportedRemoteChargeCardFilters.
    val chargeCardFilters = chargeCardFilters?.let {
        SupportedRemoteChargeCardFilters(
            allowedEmsps = it.allowedEmsps,
        )
    }
    return SupportedRemoteChargingPaymentMethods(
        googlePay = googlePay,
        creditCard = creditCard,
        chargeCard = chargeCard,
        chargeCardFilters = chargeCardFilters,
    )
}
