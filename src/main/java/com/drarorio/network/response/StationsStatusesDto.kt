/*
 * Response listing charging-point statuses station by station, each entry grouped under a station
 * name.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class StationsStatusesDto(
    @SerializedName("stationsChargingPointsStatuses")
    val stationsChargingPointsStatuses: List<StationChargingPointsStatusDto>,
)
