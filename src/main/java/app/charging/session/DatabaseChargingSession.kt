/*
 * Holds one charging session as a mutable record: its identifiers, status with an optional change
 * reason, three nullable dates, cost and payment details.
 */
package app.charging.session

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.chargingSession.ChargingSessionCost
import com.norratia.core.model.chargingpoint.PaymentType

import java.util.Date

/**
 * No property has a default, so every constructor call must pass all thirteen values, including
 * the nulls.
 */
data class DatabaseChargingSession(
    var id: Long,
    var sessionId: String,
    var chargingPointUUID: String,
    var status: ChargingSessionStatus,
    var statusChangeReason: String?,
    var serverStartDate: Date?,
    var startDate: Date?,
    var endDate: Date?,
    var cost: ChargingSessionCost?,
    var paymentHashToken: String?,
    var paymentType: PaymentType?,
    var paymentCreditCardType: SupportedCreditCardType?,
    var paymentName: String?
)
