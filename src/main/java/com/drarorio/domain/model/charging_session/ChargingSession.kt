/*
 * Describes one charging session with its status, charging point, timing, payment details and
 * cost. The cost properties format amounts with PricePrinter in the charging point's pricing
 * currency. The status flags group ChargingSessionStatus values into finished, active, started and
 * pending states.
 */
package com.drarorio.domain.model.charging_session

import com.drarorio.domain.enums.ChargingSessionStatus
import com.norratia.core.model.chargingpoint.PaymentType
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.ChargingPointNew
import com.drarorio.domain.presenter.PricePrinter
import java.util.Date

data class ChargingSession(
    var id: Long,
    var status: ChargingSessionStatus,
    var chargingPoint: ChargingPointNew,
    var statusChangeReason: String? = null,
    var serverStartDate: Date? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var cost: ChargingSessionCost? = null,
    var paymentHashToken: String? = null,
    var paymentName: String? = null,
    var paymentType: PaymentType? = null,
    var paymentCreditCardType: SupportedCreditCardType? = null
) {

    /**
     * Empty string when the point has no pricing currency or the session has no gross cost;
     * otherwise the cost is printed in that currency.
     */
    val costGross: String
        get() = chargingPoint.pricing?.currency?.let { pplToCurr ->
            cost?.cost?.let { cost ->
                PricePrinter.printCost(pplToCurr, cost)
            }
        } ?: ""

    /**
     * Same empty-string fallback as costGross, using netAmount.
     */
    val costNet: String
        get() = chargingPoint.pricing?.currency?.let { pplToCurr ->
            cost?.netAmount?.let { cost ->
                PricePrinter.printCost(pplToCurr, cost)
            }
        } ?: ""

    /**
     * Same fallback, using taxAmount.
     */
    val taxAmount: String
        get() = chargingPoint.pricing?.currency?.let { pplToCurr ->
            cost?.taxAmount?.let { cost ->
                PricePrinter.printCost(pplToCurr, cost)
            }
        } ?: ""

    /**
     * STOP_PENDING is not counted as finished, although isActive treats it as active.
     */
    val isFinished: Boolean
        get() = ChargingSessionStatus.STOPPED === status ||
                ChargingSessionStatus.CLOSED === status ||
                ChargingSessionStatus.CLOSED_WITH_ERROR === status

    /**
     * A STOP_PENDING session also counts as active, because isStarted includes that status.
     */
    val isActive: Boolean
        get() = isStartPending ||
                isStarted

    val isStarted: Boolean
        get() = (ChargingSessionStatus.STARTED === status ||
                ChargingSessionStatus.STOP_PENDING === status)

    val isStartPending: Boolean
        get() = ChargingSessionStatus.START_PENDING === status

    val isStopPending: Boolean
        get() = ChargingSessionStatus.STOP_PENDING === status

}
