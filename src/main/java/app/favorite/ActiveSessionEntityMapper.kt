package app.favorite

import app.charging.session.DatabaseReactiveChargingSession
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionChargingLocation
import com.norratia.incharge.core.network.model.activesession.NetworkPaymentMethod

/**
 * Flattens an active session into one reactive_charging_session row: the location's fields become
 * columns (its displayName is stored as nameToDisplay), the payment method gives type and
 * displayName.
 */
fun NetworkActiveChargingSession.toSessionEntity() = DatabaseReactiveChargingSession(
    sessionId = sessionId,
    volume = volume,
    lastUpdateTime = lastUpdateTime,
    sessionStartTime = sessionStartTime,
    status = status,
    remoteStartStopAvailable = remoteStartStopAvailable,
    city = location?.city,
    country = location?.country,
    stationName = location?.stationName,
    visualId = location?.visualId,
    evseId = location?.evseId,
    nameToDisplay = location?.displayName,
    street = location?.street,
    houseNumber = location?.houseNumber,
    postalCode = location?.postalCode,
    cpo = location?.cpo,
    stationUUID = location?.stationUUID,
    pointUUID = location?.pointUUID,
    canReportIssues = location?.canReportIssues ?: false,
    type = networkPaymentMethod.type,
    displayName = networkPaymentMethod.displayName
)

/**
 * Rebuilds the active session from its row; the location is null when none of its columns hold a value.
 */
fun DatabaseReactiveChargingSession.toSession() = NetworkActiveChargingSession(
    sessionId = sessionId,
    volume = volume,
    lastUpdateTime = lastUpdateTime,
    sessionStartTime = sessionStartTime,
    status = status,
    location = if (listOf(city, country, stationName, visualId, cpo, evseId, street, nameToDisplay, houseNumber, postalCode, stationUUID, pointUUID).all { it == null }) null else NetworkActiveSessionChargingLocation(
        city = city,
        country = country,
        stationName = stationName,
        visualId = visualId,
        cpo = cpo,
        evseId = evseId,
        street = street,
        displayName = nameToDisplay,
        houseNumber = houseNumber,
        postalCode = postalCode,
        stationUUID = stationUUID,
        pointUUID = pointUUID,
        canReportIssues = canReportIssues
    ),
    networkPaymentMethod = NetworkPaymentMethod(type = type, displayName = displayName),
    remoteStartStopAvailable = remoteStartStopAvailable
)
