/*
 * Links a charging point to the start and stop of its monitoring, each a nullable java.util.Date.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ServerMonitoredChargingPoint(
    @SerializedName("chargingPoint")
    var chargingPoint: ServerChargingPoint?,
    @SerializedName("start")
    var start: Date?,
    @SerializedName("stop")
    var stop: Date?
)
