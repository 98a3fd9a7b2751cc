/*
 * Response bundling a state string with a price-optimized charging configuration, which may be
 * null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class GetPriceOptimizedChargingConfigWithStateDto(
    @SerializedName("state") val state: String,
    @SerializedName("configuration") val configuration: PriceOptimizedChargingConfigDto?,
)
