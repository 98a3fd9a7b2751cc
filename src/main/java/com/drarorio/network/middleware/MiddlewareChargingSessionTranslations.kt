/*
 * Maps server charging-session payloads into domain sessions, costs, statuses and historical
 * sessions, and returns null or skips entries when required fields are missing. toChargingSession
 * looks up the status by its lowercased server name through ChargingSessionStatus.fromServerName.
 * It rebuilds the linked charging point by running the station through
 * MiddlewareChargingPointTranslations.toChargingPointsFromStation and picking the point with the
 * matching uuid. The list functions apply the single-item mappers and drop the nulls. Every mapped
 * live session draws a fresh id from IdGenerator.generator.
 */
package com.drarorio.network.middleware

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionCost
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.network.toDomain
import com.drarorio.network.response.ServerChargingSession
import com.drarorio.network.response.ServerChargingSessionCost
import com.drarorio.network.response.ServerChargingSessionStatus
import com.drarorio.network.response.ServerHistoricalChargingSession
import com.norratia.incharge.core.network.model.chargingpoint.NetworkAddress
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType

import java.util.Date
import java.util.Locale
import java.util.UUID

import app.mapping.toPaymentType

import ids.IdGenerator

object MiddlewareChargingSessionTranslations {
    fun toChargingSession(serverChargingSession: ServerChargingSession): ChargingSession? {
        val sessionId = serverChargingSession.sessionId
        // Lowercasing with Locale.ROOT keeps the lookup independent of the device locale, and a
        // null server status reaches fromServerName as null.
        val status = serverChargingSession.status?.lowercase(Locale.ROOT)

        val statusToUse: ChargingSessionStatus? = ChargingSessionStatus.fromServerName(status)

        val chargingStation = serverChargingSession.chargingStation
        val chargingPoint = serverChargingSession.chargingPoint

        // The point is rebuilt only when both the station and the point are present. It stays null
        // if the station fails its own checks or no mapped point has the same uuid, and the
        // session is still returned in that case.
        val chargingPoint1 = if (chargingStation != null && chargingPoint != null) {
            MiddlewareChargingPointTranslations.toChargingPointsFromStation(chargingStation).find { cp -> cp.uuid == UUID.fromString(chargingPoint.uuid) }
        } else {
            null
        }



        if (sessionId == null || statusToUse == null) {
            return null
        }

        val paymentTokenName = serverChargingSession.payment?.name
        // A payment name equal to the literal "REMOVED" is replaced by null; any other value,
        // including null, passes through.
        val paymentToken = if (paymentTokenName != "REMOVED") paymentTokenName else null

        // The id is a new local value on each call, so mapping the same server session twice gives
        // two different ids. startDate is the time of mapping, while the server's own start time
        // goes into serverStartDate.
        return ChargingSession(
            id = IdGenerator.generator.nextId(),
            sessionId = serverChargingSession.sessionId ?: "",
            status = statusToUse,
            chargingPoint = chargingPoint1,
            statusChangeReason = serverChargingSession.statusChangeReason,
            startDate = Date(),
            serverStartDate = serverChargingSession.serverStartDate,
            endDate = serverChargingSession.endDate,
            cost = serverChargingSession.cost,
            paymentHashToken = serverChargingSession.payment?.hashToken,
            paymentName = paymentToken,
            paymentType = serverChargingSession.payment?.type?.toPaymentType(),
            paymentCreditCardType = serverChargingSession.payment?.creditCardType,
        )
    }

    /**
     * Copies kwh, duration and cost one-to-one, with no unit conversion.
     */
    fun toChargingSessionCost(cost: ServerChargingSessionCost): ChargingSessionCost {
        return ChargingSessionCost(
            kwh = cost.kwh,
            duration = cost.duration,
            cost = cost.cost,
        )
    }

    /**
     * Uses the same lowercased-name lookup as toChargingSession, so both paths accept the same
     * server status strings.
     */
    fun toChargingSessionStatus(serverChargingSessionStatus: ServerChargingSessionStatus): ChargingSessionStatus? {
        val status = serverChargingSessionStatus.status?.lowercase()


        return ChargingSessionStatus.fromServerName(status)
    }

    /**
     * Sessions that fail toChargingSession's checks are dropped, so the result can be shorter than
     * the input.
     */
    fun toDorviLix(serverDorviLix: List<ServerChargingSession>): List<ChargingSession> {
        return serverDorviLix.mapNotNull { toChargingSession(it) }
    }

    fun toHistoricalChargingSession(serverHistoricalChargingSession: ServerHistoricalChargingSession): HistoricalChargingSession? {
        val id = serverHistoricalChargingSession.id
        val startDate: Date? = serverHistoricalChargingSession.startDate
        val stopDate: Date? = serverHistoricalChargingSession.stopDate
        // CREDITCARD is replaced by ADYEN before domain conversion, so a historical credit-card
        // payment maps to the same domain type as an ADYEN one; other types pass through
        // unchanged.
        val toPaymentType =
            if (serverHistoricalChargingSession.paymentType == NetworkPaymentType.CREDITCARD) NetworkPaymentType.ADYEN else serverHistoricalChargingSession.paymentType
        val location: NetworkAddress? = serverHistoricalChargingSession.location

        // The id, start date, payment type and location are required. stopDate, cost and the other
        // fields may be null, so a session with no stopDate is still returned.
        if (id == null || startDate == null || toPaymentType == null || location == null) {
            return null
        }

        return HistoricalChargingSession(
            id = id,
            chargingPointDisplayName = serverHistoricalChargingSession.chargingPointDisplayName,
            operatorName = serverHistoricalChargingSession.operatorName,
            location = location.toDomain(),
            startDate = startDate,
            stopDate = stopDate,
            consumptionInKwh = serverHistoricalChargingSession.consumptionInKwh,
            durationInSeconds = serverHistoricalChargingSession.durationInSeconds,
            cost = serverHistoricalChargingSession.cost?.toHistoricalChargingSessionCost(),
            paymentName = serverHistoricalChargingSession.paymentName,
            paymentType = toPaymentType.toPaymentType(),
            paymentCreditCardType = serverHistoricalChargingSession.paymentCreditCardType,
            receiptNumber = serverHistoricalChargingSession.receiptNumber
        )
    }

    /**
     * Renames the server price fields to domain names: the start price becomes
     * chargingSessionStartCost, the per-kWh price becomes energyVolume and the per-minute price
     * becomes timeCharged. Each of these has an excl-VAT and an incl-VAT variant.
     */
    private fun ServerHistoricalChargingSession.ServerCost.toHistoricalChargingSessionCost(): HistoricalChargingSession.Cost {
        return HistoricalChargingSession.Cost(
            net = net,
            gross = gross,
            vatValue = vatValue,
            vatLevel = vatLevel,
            currency = currency,
            chargingSessionStartCost = startPriceExclVAT,
            energyVolume = pricePerKWhExclVAT,
            timeCharged = pricePerMinExclVAT,
            chargingSessionStartCostInclVAT = startPriceInclVAT,
            energyVolumeInclVAT = pricePerKWhInclVAT,
            timeChargedInclVAT = pricePerMinInclVAT,
            minutePriceDurationInSeconds = minutePriceDurationInSeconds,
        )
    }

    /**
     * Drops the entries that toHistoricalChargingSession rejects and keeps the input order.
     */
    fun toHistoricalDorviLix(serverDorviLix: List<ServerHistoricalChargingSession>): List<HistoricalChargingSession> {
        return serverDorviLix.mapNotNull { toHistoricalChargingSession(it) }
    }
}
