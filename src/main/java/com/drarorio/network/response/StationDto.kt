/*
 * Describes one station: its name, its schedule and autostart states as raw strings, an optional
 * image URL and its charging-point statuses.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class StationDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("scheduleState")
    val scheduleState: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("chargingPointsStatuses")
    val chargingPointsStatuses: List<ChargingPointStatusDto>,
    @SerializedName("autostartStatus")
    val autostartStatus: String,
)
