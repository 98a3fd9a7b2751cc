/*
 * Holds an immutable record of one past charging session, with a nested and optional cost
 * breakdown; both data classes get value equality, hashing and copy from their constructor fields.
 */
package com.drarorio.domain.model.chargingSession

import com.drarorio.domain.enums.SupportedCreditCardType
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.location.Address
import java.math.BigDecimal
import java.util.Date

/**
 * Only id, location, startDate and paymentType are non-null, so readers must null-check every
 * other field, including stopDate and cost.
 */
data class HistoricalChargingSession(
        val id: String,
        val chargingPointDisplayName: String?,
        val operatorName: String?,
        val location: Address,
        val startDate: Date,
        val stopDate: Date?,
        val consumptionInKwh: Float?,
        val durationInSeconds: Int?,
        val cost: Cost?,
        val paymentName: String?,
        val paymentType: PaymentType,
        val paymentCreditCardType: SupportedCreditCardType?,
        val receiptNumber: String?) {

    /**
     * Every figure here is nullable, so any one may be missing; the start cost, energy volume and
     * time charged each have an InclVAT counterpart.
     */
    data class Cost(val net: BigDecimal?,
                    val gross: BigDecimal?,
                    val vatValue: BigDecimal?,
                    val vatLevel: Int?,
                    val currency: String?,
                    val chargingSessionStartCost: BigDecimal?,
                    val energyVolume: BigDecimal?,
                    val timeCharged: BigDecimal?,
                    val chargingSessionStartCostInclVAT: BigDecimal?,
                    val energyVolumeInclVAT: BigDecimal?,
                    val timeChargedInclVAT: BigDecimal?,
                    val minutePriceDurationInSeconds: Int?)


}
