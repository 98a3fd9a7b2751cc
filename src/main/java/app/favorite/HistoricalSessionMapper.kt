/*
 * Converts charging-session history between the domain HistoricalChargingSession and its flat
 * database row, in both directions. toEntity flattens the nested location and cost objects into
 * columns, and toHistoricalSession rebuilds an Address and a Cost from those columns. The two
 * functions share no state and can be called in any order. A round trip keeps every mapped field,
 * but a session whose cost is null comes back with a Cost whose fields are all null rather than
 * with a null cost.
 */
package app.favorite

import app.charging.session.DatabaseHistoricalChargingSession
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.norratia.core.model.location.Address

/**
 * Stateless object; both functions copy fields one to one, with no checks or conversions, so each
 * column's nullability follows the property types of the two classes.
 */
object HistoricalSessionMapper {

    /**
     * All twelve cost columns are read through cost?., so a session without a cost stores null in
     * each of them instead of failing. The location is split into separate address, city and
     * country columns.
     */
    fun toEntity(historicalChargingSession: HistoricalChargingSession) = DatabaseHistoricalChargingSession(
        id = historicalChargingSession.id,
        chargingPointDisplayName = historicalChargingSession.chargingPointDisplayName,
        startDate = historicalChargingSession.startDate,
        address = historicalChargingSession.location.address,
        city = historicalChargingSession.location.city,
        country = historicalChargingSession.location.country,
        durationInSeconds = historicalChargingSession.durationInSeconds,
        consumptionInKwh = historicalChargingSession.consumptionInKwh,
        paymentType = historicalChargingSession.paymentType,
        paymentCreditCardType = historicalChargingSession.paymentCreditCardType,
        paymentName = historicalChargingSession.paymentName,
        currency = historicalChargingSession.cost?.currency,
        net = historicalChargingSession.cost?.net,
        gross = historicalChargingSession.cost?.gross,
        vatLevel = historicalChargingSession.cost?.vatLevel,
        vatValue = historicalChargingSession.cost?.vatValue,
        minutePriceDurationInSeconds = historicalChargingSession.cost?.minutePriceDurationInSeconds,
        operatorName = historicalChargingSession.operatorName,
        stopDate = historicalChargingSession.stopDate,
        chargingSessionStartCost = historicalChargingSession.cost?.chargingSessionStartCost,
        energyVolume = historicalChargingSession.cost?.energyVolume,
        timeCharged = historicalChargingSession.cost?.timeCharged,
        chargingSessionStartCostInclVAT = historicalChargingSession.cost?.chargingSessionStartCostInclVAT,
        energyVolumeInclVAT = historicalChargingSession.cost?.energyVolumeInclVAT,
        timeChargedInclVAT = historicalChargingSession.cost?.timeChargedInclVAT,
        receiptNumber = historicalChargingSession.receiptNumber
    )

    /**
     * Address is built positionally from (address, city, country), so its parameter order must
     * match those three columns. Cost is always constructed here, even when every cost column is
     * null, so callers cannot use a null cost to detect a session that had none.
     */
    fun toHistoricalSession(databaseHistoricalChargingSession: DatabaseHistoricalChargingSession) = HistoricalChargingSession(
        id = databaseHistoricalChargingSession.id,
        chargingPointDisplayName = databaseHistoricalChargingSession.chargingPointDisplayName,
        startDate = databaseHistoricalChargingSession.startDate,
        stopDate = databaseHistoricalChargingSession.stopDate,
        location = Address(databaseHistoricalChargingSession.address, databaseHistoricalChargingSession.city, databaseHistoricalChargingSession.country),
        consumptionInKwh = databaseHistoricalChargingSession.consumptionInKwh,
        durationInSeconds = databaseHistoricalChargingSession.durationInSeconds,
        cost = HistoricalChargingSession.Cost(
            net = databaseHistoricalChargingSession.net,
            gross = databaseHistoricalChargingSession.gross,
            vatValue = databaseHistoricalChargingSession.vatValue,
            vatLevel = databaseHistoricalChargingSession.vatLevel,
            currency = databaseHistoricalChargingSession.currency,
            chargingSessionStartCost = databaseHistoricalChargingSession.chargingSessionStartCost,
            energyVolume = databaseHistoricalChargingSession.energyVolume,
            timeCharged = databaseHistoricalChargingSession.timeCharged,
            chargingSessionStartCostInclVAT = databaseHistoricalChargingSession.chargingSessionStartCostInclVAT,
            energyVolumeInclVAT = databaseHistoricalChargingSession.energyVolumeInclVAT,
            timeChargedInclVAT = databaseHistoricalChargingSession.timeChargedInclVAT,
            minutePriceDurationInSeconds = databaseHistoricalChargingSession.minutePriceDurationInSeconds
        ),
        paymentName = databaseHistoricalChargingSession.paymentName,
        paymentType = databaseHistoricalChargingSession.paymentType,
        paymentCreditCardType = databaseHistoricalChargingSession.paymentCreditCardType,
        operatorName = databaseHistoricalChargingSession.operatorName,
        receiptNumber = databaseHistoricalChargingSession.receiptNumber
    )
}
