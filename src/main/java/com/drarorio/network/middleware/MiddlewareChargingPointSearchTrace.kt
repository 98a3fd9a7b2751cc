/*
 * Converts one network search-trace record into the domain ChargingPointSearchTrace, or returns
 * null when the record lacks what is needed to show it. toChargingPointSearchTrace reads the raw
 * fields and hands the location to MiddlewareLocationTranslations.fromServerLocation. It then
 * checks the required fields and filters the connectors through the private toConnectors before
 * building the result. The object keeps no state, so each call is independent.
 */
package com.drarorio.network.middleware

import com.drarorio.domain.model.ChargingPointSearchTrace
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchConnector
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace

import java.util.HashSet

import app.mapping.toChargingPointStatus
import app.mapping.toPlugType

object MiddlewareChargingPointSearchTrace {
    /**
     * Builds the connector set from the raw list, and a null list gives an empty set. An entry is
     * kept only if its power is non-null and non-negative and its plug type is non-null. For
     * example, power 22 with a plug type is kept, while power -1 or a missing plug type is
     * skipped.
     */
    private fun toConnectors(connectors: List<NetworkChargingPointSearchConnector>?): Set<ConnectorNew> {
        val connectorSet = HashSet<ConnectorNew>()

        if (connectors != null) for (connector in connectors) {
            val connectorPower = connector.power
            val connectorPlugType = connector.pluginType

            if (connectorPower != null && connectorPower >= 0 && connectorPlugType != null) {
                // Search results carry no connector id, so every kept connector gets id -1. Set
                // membership then rests on ConnectorNew's equals and hashCode.
                connectorSet.add(
                    ConnectorNew(
                        id = -1,
                        power = connectorPower,
                        plugType = connectorPlugType.toPlugType(),
                    ),
                )
            }
        }
        return connectorSet
    }

    fun toChargingPointSearchTrace(serverChargingStations: NetworkChargingPointSearchTrace): ChargingPointSearchTrace? {
        val evseId = serverChargingStations.evseId
        val visualId = serverChargingStations.visualId


        val stationId = serverChargingStations.stationId
        val chargingPointId = serverChargingStations.chargingPointId
        val chargingPointStatus = serverChargingStations.status
        val uuid = serverChargingStations.uuid
        val chargingPointServerConnectors = serverChargingStations.connectors

        // The location is translated before the null check below, so a location that fails to
        // translate rejects the record just as the missing raw fields do.
        val location = MiddlewareLocationTranslations.fromServerLocation(serverChargingStations.location)



        // We need all of these, otherwise we don't have enough information for a usable chargingPoint.
        // If any is missing, we can't display it.
        if (location == null || stationId == null || chargingPointId == null || chargingPointStatus == null || chargingPointServerConnectors == null
        ) {
            return null
        }

        val chargingPointStatus1 = chargingPointStatus.toChargingPointStatus()
        // The raw connector list only has to be non-null. If toConnectors drops every entry, the
        // trace is still returned, with an empty connector set.
        val connectors = toConnectors(chargingPointServerConnectors)
        // evseId and visualId pass through as nullable values, while a missing uuid becomes an
        // empty string.
        return ChargingPointSearchTrace(
            evseId = evseId,
            visualId = visualId,
            uuid = uuid ?: "",
            chargingPointId = chargingPointId,
            stationId = stationId,
            location = location,
            status = chargingPointStatus1,
            connectors = connectors,
        )



    }
}
