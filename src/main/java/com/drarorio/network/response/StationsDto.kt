/*
 * Station list response that also carries a flag for whether access to scheduled charging is
 * granted.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class StationsDto(
    @SerializedName("stations")
    val stations: List<StationDto>,
    @SerializedName("accessToScheduledCharging")
    val accessToScheduledCharging: Boolean,
)
