/*
 * Holds a latitude and longitude pair parsed by Gson; either may be null.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class ServerCoordinates(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
