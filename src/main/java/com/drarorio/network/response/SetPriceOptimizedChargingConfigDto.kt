/*
 * Wraps a price-optimized charging configuration under the JSON key "configuration", which may be
 * null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class SetPriceOptimizedChargingConfigDto(
    @SerializedName("configuration")
    val configuration: PriceOptimizedChargingConfigDto?,
)
