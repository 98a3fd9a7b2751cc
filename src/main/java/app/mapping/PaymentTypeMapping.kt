/*
 * Maps each network payment type to the core type of the same name; the exhaustive when makes any
 * new network constant a compile error here.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType

fun NetworkPaymentType.toPaymentType(): PaymentType = when(this) {
    NetworkPaymentType.CHARGECARD -> PaymentType.CHARGECARD
    NetworkPaymentType.ADYEN -> PaymentType.ADYEN
    NetworkPaymentType.CREDITCARD -> PaymentType.CREDITCARD
    NetworkPaymentType.GOOGLE_PAY -> PaymentType.GOOGLE_PAY
}
