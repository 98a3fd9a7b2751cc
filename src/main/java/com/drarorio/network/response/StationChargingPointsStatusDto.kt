/*
 * Groups the charging-point statuses of one station, identified by its name, as read from JSON.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class StationChargingPointsStatusDto(
    @SerializedName("stationName")
    val stationName: String,
    @SerializedName("chargingPointsStatuses")
    val chargingPointsStatuses: List<ChargingPointStatusDto>,
)
