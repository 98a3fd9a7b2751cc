/*
 * Describes one autocomplete prediction, with each property bound by Gson to the JSON key in its
 * SerializedName.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

/**
 * distanceMeters and structuredFormatting have no defaults, so they must be passed.
 */
data class Prediction(
    @SerializedName("place_id")
    val placeId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("distance_meters")
    val distanceMeters: Int,
    @SerializedName("structured_formatting")
    val structuredFormatting: GoogleNetworkStructuredFormatting
)
