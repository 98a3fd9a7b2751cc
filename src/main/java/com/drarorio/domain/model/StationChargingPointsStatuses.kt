/*
 * Associates a station name with the list of its per-connector statuses.
 */
package com.drarorio.domain.model

data class StationChargingPointsStatuses(
    val stationName: String,
    val chargingPointsStatuses: List<StationChargingPointStatus>
)
