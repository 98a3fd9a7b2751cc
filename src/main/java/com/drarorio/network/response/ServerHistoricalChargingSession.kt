/*
 * Holds one past charging session read from a JSON response, with Gson's SerializedName mapping
 * each key onto a property and a nested cost object holding the session's prices and totals. Every
 * property is nullable, so any key may be absent and callers must check each value.
 */
package com.drarorio.network.response

import com.drarorio.domain.enums.SupportedCreditCardType
import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.chargingpoint.NetworkAddress
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType
import java.math.BigDecimal
import java.util.Date

/**
 * Two keys are renamed: cpoName becomes operatorName and consumptionInKWh becomes
 * consumptionInKwh, while the other properties keep their JSON key names.
 */
data class ServerHistoricalChargingSession(
    @SerializedName("id") val id: String?,
    @SerializedName("chargingPointDisplayName") val chargingPointDisplayName: String?,
    @SerializedName("cpoName") val operatorName: String?,
    @SerializedName("location") val location: NetworkAddress?,
    @SerializedName("startDate") val startDate: Date?,
    @SerializedName("stopDate") val stopDate: Date?,
    @SerializedName("consumptionInKWh") val consumptionInKwh: Float?,
    @SerializedName("durationInSeconds") val durationInSeconds: Int?,
    @SerializedName("cost") val cost: ServerCost?,
    @SerializedName("paymentName") val paymentName: String?,
    @SerializedName("paymentType") val paymentType: NetworkPaymentType?,
    @SerializedName("paymentCreditCardType") val paymentCreditCardType: SupportedCreditCardType?,
    @SerializedName("receiptNumber") val receiptNumber: String?
) {
    /**
     * Has no SerializedName annotations, so each JSON key must match its property name exactly,
     * including the ExclVAT and InclVAT suffixes.
     */
    data class ServerCost(
        val net: BigDecimal?,
        val gross: BigDecimal?,
        val vatValue: BigDecimal?,
        val vatLevel: Int?,
        val currency: String?,
        val startPriceExclVAT: BigDecimal?,
        val pricePerKWhExclVAT: BigDecimal?,
        val pricePerMinExclVAT: BigDecimal?,
        val startPriceInclVAT: BigDecimal?,
        val pricePerKWhInclVAT: BigDecimal?,
        val pricePerMinInclVAT: BigDecimal?,
        val minutePriceDurationInSeconds: Int?
    )
}
