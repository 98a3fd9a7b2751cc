/*
 * Turns network charging-point and charging-station records into ChargingPointNew domain objects
 * and drops records that lack what the domain object needs. Single points go through
 * toChargingPoint, and sets of points go through toChargingPoints. Stations go through
 * toChargingPointsFromStation, which checks the station-level fields once and then maps each
 * embedded point, and toChargingPointsFromStations flattens many stations into one list. Both
 * paths share the private toConnectors filter and MiddlewareLocationTranslations. They map status,
 * prices, opening times and payment methods through the app.mapping extension functions, and the
 * object keeps no state.
 */
package com.drarorio.network.middleware

import com.drarorio.network.response.ServerChargingStation
import com.drarorio.network.response.ServerStationChargingPoint
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkConnector

import androidx.annotation.Keep

import java.util.HashSet
import java.util.UUID

import app.mapping.toCategory
import app.mapping.toChargingPointStatus
import app.mapping.toOpeningTime
import app.mapping.toPlugType
import app.mapping.toPriceComponents
import app.mapping.toSupportedRemoteChargingPaymentMethods

object MiddlewareChargingPointTranslations {
    /**
     * Keeps each connector that has non-negative power and a non-null plug type, together with its
     * server id, and a null list yields an empty set. Power here is a non-null Int, so only its
     * sign is checked.
     */
    private fun toConnectors(connectors: List<NetworkConnector>?): Set<ConnectorNew> {
        val connectorSet = HashSet<ConnectorNew>()

        if (connectors != null) for (connector in connectors) {
            val connectorId = connector.id
            val connectorPower: Int = connector.power
            val connectorPlugType = connector.pluginType

            if (connectorPower >= 0 && connectorPlugType != null) {
                connectorSet.add(
                    ConnectorNew(
                        id = connectorId,
                        power = connectorPower.toInt(),
                        plugType = connectorPlugType.toPlugType(),
                    ),
                )
            }
        }
        return connectorSet
    }

    /**
     * The androidx Keep annotation tells the code shrinker to retain this method under its name.
     */
    @Keep
    fun toChargingPoint(serverChargingPoint: NetworkChargingPoint): ChargingPointNew? {
        val chargingPointId = serverChargingPoint.uuid
        val operator: String? = serverChargingPoint.operator
        val subOperator = serverChargingPoint.subOperator
        val location = MiddlewareLocationTranslations.fromServerLocation(serverChargingPoint.location)
        val chargingPointServerConnectors: List<NetworkConnector>? = serverChargingPoint.connectors

        // Connectors are filtered before the check below, so a point whose connectors were all
        // dropped counts as empty and is rejected.
        val connectors = toConnectors(chargingPointServerConnectors)

        // The operator, a translated location and at least one usable connector are required; the
        // remaining fields are optional or get a default.
        if (operator == null || location == null || connectors.isEmpty()) return null


        // The server uuid becomes the point's identity. UUID.fromString throws
        // IllegalArgumentException for text that is not a UUID, and that exception leaves this
        // method instead of producing null.
        val chargingPointUuid: UUID? = UUID.fromString(chargingPointId) // Cannot be null
        // A missing station uuid stays null rather than rejecting the whole point.
        val stationUuid: UUID? = if (serverChargingPoint.stationUuid != null)
            UUID.fromString(serverChargingPoint.stationUuid) else null

        val chargingPointStatus: NetworkChargingPointStatus? = serverChargingPoint.status

        // A null network status becomes ChargingPointStatus.UNKNOWN instead of rejecting the
        // point.
        val chargingPointStatusToUse: ChargingPointStatus =
            chargingPointStatus?.toChargingPointStatus() ?: ChargingPointStatus.UNKNOWN
        val displayName = serverChargingPoint.displayName
        val name = serverChargingPoint.name

        val evseId: String? = serverChargingPoint.evseId
        val visualId: String? = serverChargingPoint.visualId

        val description: String? = serverChargingPoint.desc

        // Prices are converted with a direct call. Opening hours and remote payment methods below
        // use safe calls and stay null when the server omits them.
        val priceComponent = serverChargingPoint.priceComponents.toPriceComponents()

        val remoteChargingPossible = serverChargingPoint.remoteChargingPossible

        val openingTimes = serverChargingPoint.openingHours?.map { it.toOpeningTime() }

        val owner = serverChargingPoint.owner

        val supportedRemoteChargingPaymentMethods =
            serverChargingPoint.supportedRemoteChargingPaymentMethods?.toSupportedRemoteChargingPaymentMethods()

        val canReportIssues = serverChargingPoint.canReportIssues


        // Unlike the station path, subOperator passes through as it is, and no category or status
        // timestamp is set.
        return ChargingPointNew(
            uuid = chargingPointUuid!!,
            stationUUID = stationUuid,
            status = chargingPointStatusToUse,
            location = location,
            operator = operator,
            subOperator = subOperator,
            priceComponent = priceComponent,
            description = description,
            name = name,
            evseId = evseId,
            visualId = visualId,
            displayName = displayName,
            connectors = connectors,
            openingTimes = openingTimes,
            remoteChargingPossible = remoteChargingPossible,
            owner = owner,
            supportedRemoteChargingPaymentMethods = supportedRemoteChargingPaymentMethods,
            canReportIssues = canReportIssues,
        )
    }

    /**
     * Points that fail toChargingPoint's checks are dropped, so the list can be shorter than the
     * input set, and its order follows the set's iteration order.
     */
    fun toChargingPoints(serverChargingPoint: Set<NetworkChargingPoint>): List<ChargingPointNew> {
        return serverChargingPoint.mapNotNull { toChargingPoint(it) }
    }

    /**
     * Each embedded point takes operator, subOperator, location, description, owner, the
     * remote-charging flag, opening times and category from the station. Status, ids, names,
     * prices, connectors and payment policy come from the point itself. Currency is only checked
     * and is not copied into the result.
     */
    fun toChargingPointsFromStation(serverChargingStation: ServerChargingStation): List<ChargingPointNew> {
        val currency = serverChargingStation.currency
        val operator = serverChargingStation.operator
        val subOperator = serverChargingStation.subOperator

        val location = MiddlewareLocationTranslations.fromServerLocation(serverChargingStation.location)


        // We need all of these, otherwise we don't have enough information for a usable chargingPoint.
        // If any is missing, we can't display it.
        if (serverChargingStation.id == -1L || location == null || currency == null || operator == null
        ) {
            return emptyList()
        }
        // Points are filtered one by one, so a point with no usable connector is skipped while the
        // other points of the same station are still returned.
        return serverChargingStation.chargingPoints.mapNotNull { point: ServerStationChargingPoint ->
            val chargingPointServerConnectors = point.connectors

            val connectors = toConnectors(chargingPointServerConnectors)

            if (connectors.isEmpty()) return@mapNotNull null


            // A malformed point uuid makes UUID.fromString throw, and the exception ends the
            // mapping of the whole station, not just this point.
            val chargingPointUuid: UUID = UUID.fromString(point.uuid) // Cannot be null
            val stationUuid: UUID? = if (point.stationUuid != null)
                UUID.fromString(point.stationUuid) else null

            val chargingPointStatus: NetworkChargingPointStatus? = point.status

            val chargingPointStatusToUse: ChargingPointStatus =
                chargingPointStatus?.toChargingPointStatus() ?: ChargingPointStatus.UNKNOWN
            val statusUpdateTimestamp = point.statusUpdateTimestamp
            val visualId: String? = point.visualId
            val evseId: String? = point.evseId
            val name = point.name
            val displayName: String? = point.displayName

            val priceComponent = point.priceComponents.toPriceComponents()

            val description: String? = serverChargingStation.desc

            val owner = serverChargingStation.owner

            val remoteChargingPossible = serverChargingStation.remoteChargingPossible

            // Remote payment methods come from the point's remoteChargingPolicy, not from a
            // station field.
            val supportedRemoteChargingPaymentMethods =
                point.remoteChargingPolicy?.toSupportedRemoteChargingPaymentMethods()

            val openinghours = serverChargingStation.openingtimes?.map { it.toOpeningTime() }
            val category = serverChargingStation.category?.toCategory()

            // Each point takes canReportIssues from its own data.
            val canReportIssues: Boolean = point.canReportIssues


            // A missing station subOperator becomes an empty string here, whereas toChargingPoint
            // keeps it nullable.
            return@mapNotNull ChargingPointNew(
                uuid = chargingPointUuid,
                stationUUID = stationUuid,
                status = chargingPointStatusToUse,
                statusUpdateTimestamp = statusUpdateTimestamp,
                location = location,
                operator = operator,
                subOperator = subOperator ?: "",
                priceComponent = priceComponent,
                description = description,
                name = name,
                evseId = evseId,
                visualId = visualId,
                displayName = displayName,
                connectors = connectors,
                openingTimes = openinghours,
                remoteChargingPossible = remoteChargingPossible,
                owner = owner,
                category = category,
                supportedRemoteChargingPaymentMethods = supportedRemoteChargingPaymentMethods,
                canReportIssues = canReportIssues
            )
        }.toList()

    }

    /**
     * Rejected stations contribute nothing. The result keeps station order, with each station's
     * points in the order they were mapped.
     */
    fun toChargingPointsFromStations(serverChargingStations: List<ServerChargingStation>): List<ChargingPointNew> {
        return serverChargingStations.flatMap { station -> toChargingPointsFromStation(serverChargingStation = station) }
    }
}
