/*
 * Groups a station name, schedule and autostart states, optional image URL and connector statuses.
 */
package com.drarorio.domain.model

data class Station(
    val stationName: String,
    val scheduleState: ScheduleState,
    val imageUrl: String?,
    val chargingPointsStatuses: List<StationChargingPointStatus>,
    val autostartStatus: AutostartStatus
)
