/*
 * Holds a charging point's identifiers, station, location, status and connectors as one immutable
 * record; evseId and visualId default to null, connectors to an empty set.
 */
package com.drarorio.domain.model

import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.location.Location

data class ChargingPointSearchTrace(
    val evseId: String? = null,
    val visualId: String? = null,
    val uuid: String,
    val chargingPointId:Long,
    val stationId: Long,
    val location: Location,
    val status: ChargingPointStatus,
    val connectors: Set<ConnectorNew> = emptySet()
)
