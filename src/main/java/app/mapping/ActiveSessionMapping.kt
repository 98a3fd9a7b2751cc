/*
 * Converts the network model of an active charging session into the core model, one extension
 * function per nested type. toActiveChargingSession is the entry point. It copies the scalar
 * fields unchanged and delegates to toSessionLocation for the location and to toPaymentMethod for
 * the payment method, which in turn uses toMatchedPaymentMethodType for its type. No state is kept
 * between calls, so the functions can be called in any order.
 */
package app.mapping

import com.norratia.core.model.chargingsession.ActiveChargingSession
import com.norratia.core.model.chargingsession.ActiveChargingSessionPaymentMethod
import com.norratia.core.model.chargingsession.ActiveSessionLocation
import com.norratia.core.model.chargingsession.ActiveSessionMatchedPaymentMethodType
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionChargingLocation
import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod
import com.norratia.incharge.core.network.model.activesession.NetworkPaymentMethod
import java.util.UUID

/**
 * A null location stays null, while the payment method is always mapped, so the network session
 * must carry one.
 */
fun NetworkActiveChargingSession.toActiveChargingSession() = ActiveChargingSession(
    sessionId = sessionId,
    volume = volume,
    lastUpdateTime = lastUpdateTime,
    sessionStartTime = sessionStartTime,
    status = status,
    location = location?.toSessionLocation(),
    paymentMethod = networkPaymentMethod.toPaymentMethod(),
    remoteStartStopAvailable = remoteStartStopAvailable,
)

fun NetworkPaymentMethod.toPaymentMethod() = ActiveChargingSessionPaymentMethod(
    type = type.toMatchedPaymentMethodType(),
    displayName = displayName,
)

/**
 * Only stationUUID is parsed into a UUID, and UUID.fromString throws IllegalArgumentException on a
 * malformed string; pointUUID is passed through as it arrives. The network field canReportIssues
 * feeds the core field canReportIssue.
 */
fun NetworkActiveSessionChargingLocation.toSessionLocation() = ActiveSessionLocation(
    city = city,
    country = country,
    stationName = stationName,
    visualId = visualId,
    cpo = cpo,
    evseId = evseId,
    street = street,
    displayName = displayName,
    houseNumber = houseNumber,
    postalCode = postalCode,
    stationUUID = stationUUID?.let { UUID.fromString(it) },
    pointUUID = pointUUID,
    canReportIssue = canReportIssues,
)

/**
 * Maps each network constant to the core constant of the same name, one to one. The when is an
 * expression with no else branch, so a new network constant stops compilation until a branch is
 * added here.
 */
fun NetworkActiveSessionMatchedPaymentMethod.toMatchedPaymentMethodType() = when(this) {
    NetworkActiveSessionMatchedPaymentMethod.CHARGECARD -> ActiveSessionMatchedPaymentMethodType.CHARGECARD
    NetworkActiveSessionMatchedPaymentMethod.ADYEN -> ActiveSessionMatchedPaymentMethodType.ADYEN
    NetworkActiveSessionMatchedPaymentMethod.ADYEN_MASTERCARD -> ActiveSessionMatchedPaymentMethodType.ADYEN_MASTERCARD
    NetworkActiveSessionMatchedPaymentMethod.ADYEN_VISA -> ActiveSessionMatchedPaymentMethodType.ADYEN_VISA
    NetworkActiveSessionMatchedPaymentMethod.ADYEN_DINNERS -> ActiveSessionMatchedPaymentMethodType.ADYEN_DINNERS
    NetworkActiveSessionMatchedPaymentMethod.ADYEN_AMEX -> ActiveSessionMatchedPaymentMethodType.ADYEN_AMEX
    NetworkActiveSessionMatchedPaymentMethod.GOOGLE_PAY -> ActiveSessionMatchedPaymentMethodType.GOOGLE_PAY
}
