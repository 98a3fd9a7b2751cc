/*
 * Holds charging point UUIDs in a mutable list, empty by default, that callers may fill in place.
 */
package com.norratia.incharge.core.network.model.monitor

import com.google.gson.annotations.SerializedName

class MonitorChargingPointDeleteRequest(
    @SerializedName("chargingPointUUIDs")
    val chargingPointUUIDs: MutableList<String> = mutableListOf(),
)
