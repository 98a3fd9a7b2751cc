/*
 * Carries charging point UUIDs and optional start and stop times, sent to JSON under the names in
 * SerializedName.
 */
package com.norratia.incharge.core.network.model.monitor

import com.google.gson.annotations.SerializedName
import com.norratia.incharge.core.network.model.util.DateSerializer

import kotlinx.serialization.Serializable

data class MonitorChargingPointPostRequest(
    @SerializedName("chargingPointUUIDs")
    val chargingPointUUIDs: MutableList<String> = mutableListOf(),
    @SerializedName("start")
    @Serializable(DateSerializer::class)
    val startTime: String?,
    @SerializedName("stop")
    @Serializable(DateSerializer::class)
    val stopTime: String?,
)
