/*
 * Gson-mapped shape of a price-optimized charging configuration, with days kept as raw strings and
 * hours as plain integers.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class PriceOptimizedChargingConfigDto(
    @SerializedName("stateOfCharge")
    val stateOfCharge: StateOfChargeDto,
    @SerializedName("batteryCapacity")
    val batteryCapacity: Int,
    @SerializedName("days")
    val days: Set<String>,
    @SerializedName("endHour")
    val endHour: Int
)
