package app.mapping

import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import com.norratia.incharge.core.network.model.chargingpoint.NetworkSupportedRemoteChargingPaymentMethods

/**
 * Methods keep their order, and duplicates are kept because the result is a list.
 */
fun NetworkSupportedRemoteChargingPaymentMethods.toSupportedRemoteChargingPaymentMethods() =
    SupportedRemoteChargingPaymentMethods(
        methods = methods.map { it.toPaymentType() },
    )
