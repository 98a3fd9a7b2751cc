/*
 * Describes one cluster entry that Gson reads from JSON: a point count, an available count, a
 * centre coordinate and an optional bounding box.
 */
package com.drarorio.network.response

import com.norratia.core.model.location.Coordinates
import com.google.gson.annotations.SerializedName

/**
 * Any field whose key is absent stays at its null default, so callers must handle null counts and
 * coordinates.
 */
data class ServerCluster(
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("availableCount")
    val availableCount: Int? = null,
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,
    @SerializedName("minMaxCoordinates")
    val minMaxCoordinates: MinMaxCoordinates? = null
) {
    /**
     * The four bounds are parsed independently, so some can be null while others are set.
     */
    data class MinMaxCoordinates(
        @SerializedName("minLatitude")
        val minLatitude: Double? = null,
        @SerializedName("maxLatitude")
        val maxLatitude: Double? = null,
        @SerializedName("minLongitude")
        val minLongitude: Double? = null,
        @SerializedName("maxLongitude")
        val maxLongitude: Double? = null
    )
}
