/*
 * Holds an immutable record of one past charging session: where and when it ran, what it used and
 * cost, and how it was paid.
 */
package com.drarorio.domain.model.charging_session

import com.norratia.core.model.chargingpoint.PaymentType
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.Address
import java.math.BigDecimal
import java.util.Date

/**
 * Only id, location, startDate and paymentType are non-null, so callers must handle a missing stop
 * date, measurements, cost or payment name.
 */
data class HistoricalChargingSession(
    // Charging Session
    val id: String,
    val chargingPointDisplayName: String?,
    val operatorName: String?,
    val location: Address,
    val startDate: Date,
    val stopDate: Date?,
    val consumptionInKwh: Float?,
    val durationInSeconds: Int?,
    val cost: Cost?,

    // Payment
    val paymentName: String?,
    val paymentType: PaymentType,
    val paymentCreditCardType: SupportedCreditCardType?
) {
    /**
     * Splits start, energy and time charges into amounts without and with VAT, and any field may
     * be null.
     */
    data class Cost(
        val net: BigDecimal?,
        val gross: BigDecimal?,
        val vatValue: BigDecimal?,
        val vatLevel: Int?,
        val currency: String?,
        val chargingSessionStartCost: BigDecimal?,
        val energyVolume: BigDecimal?,
        val timeCharged: BigDecimal?,
        val chargingSessionStartCostInclVAT: BigDecimal?,
        val energyVolumeInclVAT: BigDecimal?,
        val timeChargedInclVAT: BigDecimal?
    )
}
