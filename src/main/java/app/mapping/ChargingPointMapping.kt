/*
 * Assembles the core charging point from its network form by calling the status, location, price,
 * connector, opening time and payment method mappers defined alongside it.
 */
package app.mapping

import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint
import java.util.UUID

/**
 * uuid must parse or UUID.fromString throws, while a null stationUuid stays null. A null status
 * falls back to ChargingPointStatus.UNKNOWN. Connectors are collected into a set, so equal ones
 * collapse into one in first-seen order, and null opening hours or payment methods stay null
 * instead of becoming empty.
 */
fun NetworkChargingPoint.toChargingPoint(): ChargingPointNew = ChargingPointNew(
    uuid = UUID.fromString(this.uuid),
    stationUUID = stationUuid?.let { UUID.fromString(it) },
    status = status?.toChargingPointStatus() ?: ChargingPointStatus.UNKNOWN,
    statusUpdateTimestamp = statusUpdateTimestamp,
    location = location.toLocation(),
    operator = operator,
    subOperator = subOperator,
    priceComponent = priceComponents.toPriceComponents(),
    description = desc,
    name = name,
    evseId = evseId,
    visualId = visualId,
    displayName = displayName,
    connectors = connectors.map { it.toConnector() }.toSet(),
    openingTimes = openingHours?.map { it.toOpeningTime() },
    remoteChargingPossible = remoteChargingPossible,
    owner = owner,
    supportedRemoteChargingPaymentMethods = supportedRemoteChargingPaymentMethods?.toSupportedRemoteChargingPaymentMethods(),
    canReportIssues = canReportIssues,
)
