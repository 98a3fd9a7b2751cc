/*
 * Holds one map cluster from the network: its point totals, one coordinate and the min and max
 * bounds of its area.
 */
package com.norratia.incharge.core.network.model.cluster

import com.google.gson.annotations.SerializedName
import com.norratia.core.model.location.Coordinates

data class NetworkClusterResponse(
    @SerializedName("points") val points: Int,
    @SerializedName("availableCount") val availableCount: Int,
    @SerializedName("coordinates") val coordinates: Coordinates,
    @SerializedName("minMaxCoordinates") val minMaxCoordinates: MinMaxCoordinates
) {
    /**
     * Each bound is nullable with a null default, so a key missing from the JSON leaves that bound
     * null.
     */
    data class MinMaxCoordinates(
        @SerializedName("minLatitude") val minLatitude: Double? = null,
        @SerializedName("maxLatitude") val maxLatitude: Double? = null,
        @SerializedName("minLongitude") val minLongitude: Double? = null,
        @SerializedName("maxLongitude") val maxLongitude: Double? = null
    )
}
