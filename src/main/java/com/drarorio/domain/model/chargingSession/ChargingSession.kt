/*
 * Models one charging session with mutable status, timing, cost and payment fields, and derives
 * status flags and formatted price strings from them. Each flag is recomputed from the single
 * status field on every read, so changing status updates them all together. Each price string
 * takes the currency from the charging point's price component and an amount from cost, then
 * passes both to PricePrinter.printCost. If either the currency or the amount is missing, the
 * string is empty.
 */
package com.drarorio.domain.model.chargingSession

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.presenter.PricePrinter
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PaymentType
import java.math.BigDecimal
import java.util.Date

/**
 * Every field is a var, and as a data class its equals, hashCode and copy cover all constructor
 * fields, with copy sharing the nested charging point and cost objects.
 */
data class ChargingSession(
    var id: Long,
    var sessionId: String,
    var status: ChargingSessionStatus,
    var chargingPoint: ChargingPointNew? = null,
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
     * True for START_PENDING, STARTED and STOP_PENDING, so a session that is waiting to stop still
     * counts as active.
     */
    val isActive: Boolean
        get() = isStartPending || isStarted

    /**
     * A status that none of these flags names makes isActive, isFinished and isStarted all false
     * at once.
     */
    val isFinished: Boolean
        get() = status == ChargingSessionStatus.STOPPED ||
                status == ChargingSessionStatus.CLOSED ||
                status == ChargingSessionStatus.CLOSED_WITH_ERROR

    val isStartPending: Boolean
        get() = status == ChargingSessionStatus.START_PENDING

    /**
     * STOP_PENDING counts as started here, so isStarted and isStopPending are both true for it.
     */
    val isStarted: Boolean
        get() = status == ChargingSessionStatus.STARTED || status == ChargingSessionStatus.STOP_PENDING

    val isStopPending: Boolean
        get() = status == ChargingSessionStatus.STOP_PENDING


    /**
     * Like cost.cost, but return reformatted for UI.
     * @return Price or empty string if not available.
     */
    val costGross: String
        get() = chargingPoint?.priceComponent?.currency?.let { currency ->
            cost?.cost?.let { cost ->
                PricePrinter.printCost(
                    currency,
                    cost
                )
            }
        } ?: ""

    /**
     * Like cost.netAmount, but return reformatted for UI.
     * @return Price or empty string if not available.
     */
    val costNet: String
        get() = chargingPoint?.priceComponent?.currency?.let { currency ->
            cost?.netAmount?.let { net ->
                PricePrinter.printCost(
                    currency,
                    net
                )
            }
        } ?: ""

    /**
     * Like cost.taxAmount, but return reformatted for UI.
     * @return Tax Amount or empty string if not available.
     */
    val taxAmount: String
        get() = chargingPoint?.priceComponent?.currency?.let { currency ->
            cost?.taxAmount?.let { taxAmount ->
                PricePrinter.printCost(
                    currency,
                    taxAmount
                )
            }
        } ?: ""
}
