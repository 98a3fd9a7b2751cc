/*
 * Derives the payment or start state shown for a used charging point, and shortens ids for
 * display. resolvePaymentStatus checks, in order, whether the point has a session in progress,
 * whether the point itself is unavailable, whether the user has local payment methods and a
 * default method, and finally which remote payment methods the point accepts. The first check that
 * matches decides the result.
 */
package app.map

import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import com.drarorio.domain.enums.PaymentStatus
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.UsedChargingPoint
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus

object PaymentStatusResolver {

    fun resolvePaymentStatus(
        usedChargingPoint: UsedChargingPoint,
        chargingSessionController: ChargingSessionController,
        paymentController: LocalPaymentMethodManager
    ): PaymentStatus {
        // Session states win first: START_PENDING, STARTED and STOP_PENDING map directly, whatever
        // the point's status or the payment setup.
        return when (usedChargingPoint.status) {
            UsedChargingPointStatus.START_PENDING -> PaymentStatus.CHARGING_SESSION_START_PENDING
            UsedChargingPointStatus.STARTED -> PaymentStatus.CHARGING_SESSION_STARTED
            UsedChargingPointStatus.STOP_PENDING -> PaymentStatus.CHARGING_SESSION_STOP_PENDING
            else -> {
                val chargingPoint = usedChargingPoint.chargingPoint

                when (chargingPoint.status) {
                    // Any status not listed here, such as AVAILABLE, goes on to the payment
                    // checks.
                    ChargingPointStatus.OCCUPIED,
                    ChargingPointStatus.UNKNOWN,
                    ChargingPointStatus.ERROR -> PaymentStatus.CHARGING_POINT_STATUS_UNAVAILABLE

                    else -> {
                        when {
                            // Having no local methods, or having methods but no default, both give
                            // NO_PAYMENT_REGISTERED.
                            paymentController.getLocalPaymentMethods().isEmpty() ||
                                paymentController.getDefaultPaymentMethod() == null -> PaymentStatus.NO_PAYMENT_REGISTERED
                            else -> {
                                val supportedRemoteChargingPaymentMethods = chargingPoint.supportedRemoteChargingPaymentMethods

                                when {
                                    supportedRemoteChargingPaymentMethods == null -> PaymentStatus.REMOTE_START_UNSUPPORTED
                                    // When the point accepts both credit card and charge card,
                                    // start is allowed without checking which local methods match.
                                    supportedRemoteChargingPaymentMethods.creditCard && supportedRemoteChargingPaymentMethods.chargeCard -> PaymentStatus.CHARGING_SESSION_REMOTE_START_ALLOWED
                                    else -> when {
                                        // Otherwise start is allowed only if at least one local
                                        // method matches the point's allowed eMSPs.
                                        paymentController.getLocalPaymentMethodsByAllowedEmsps(
                                            chargingPoint.supportedRemoteChargingPaymentMethods
                                        ).isNotEmpty() -> PaymentStatus.CHARGING_SESSION_REMOTE_START_ALLOWED
                                        else -> PaymentStatus.REMOTE_START_UNSUPPORTED
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun isIssueReportable(chargingPoint: ChargingPointNew) = chargingPoint.canReportIssues
    
    // Long ids keep a short prefix and the last 8 characters, joined by an ellipsis.
    fun shortenId(input: String?): String {
        // Null or empty input gives the placeholder "???".
        if (input.isNullOrEmpty()) {
            return "???";
        }

        if (input.length <= 14) {
            return input
        }

        // Keeps 2 characters when the id starts with a letter and 3 otherwise. For example,
        // "AB1234567890123" (15 characters) becomes "AB…67890123".
        val prefixRange = if (input.first().isLetter()) 2 else 3
        return input.substring(0, prefixRange) + "\u2026" + input.substring(input.length - 8)
    }
}
