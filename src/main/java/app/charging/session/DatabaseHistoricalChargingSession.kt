/*
 * Holds one charging session summary: location text, start and stop dates, energy and duration
 * figures, net, gross and VAT amounts, currency, payment details and a receipt number.
 */
package app.charging.session

import com.drarorio.domain.enums.SupportedCreditCardType
import com.norratia.core.model.chargingpoint.PaymentType

import java.math.BigDecimal
import java.util.Date

/**
 * Only id, address, startDate and paymentType are non-null, and only id, chargingPointDisplayName
 * and startDate can be reassigned; start cost, energy and time each appear both without and with
 * VAT.
 */
data class DatabaseHistoricalChargingSession(
    var id: String,
    var chargingPointDisplayName: String?,
    val operatorName: String?,
    val address: String,
    val city: String?,
    val country: String?,
    var startDate: Date,
    val stopDate: Date?,
    val consumptionInKwh: Float?,
    val durationInSeconds: Int?,
    val net: BigDecimal?,
    val gross: BigDecimal?,
    val vatValue: BigDecimal?,
    val vatLevel: Int?,
    val minutePriceDurationInSeconds: Int?,
    val currency: String?,
    val paymentName: String?,
    val paymentType: PaymentType,
    val paymentCreditCardType: SupportedCreditCardType?,
    val chargingSessionStartCost: BigDecimal?,
    val energyVolume: BigDecimal?,
    val timeCharged: BigDecimal?,
    val chargingSessionStartCostInclVAT: BigDecimal?,
    val energyVolumeInclVAT: BigDecimal?,
    val timeChargedInclVAT: BigDecimal?,
    val receiptNumber: String?
)
