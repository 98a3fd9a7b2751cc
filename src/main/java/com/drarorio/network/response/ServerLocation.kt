/*
 * Describes a location's address, city, postal code, country and coordinates; every property
 * defaults to null, so it can be built with only the known parts.
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

data class ServerLocation(

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("postalcode")
    var postalcode: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("coordinates")
    var coordinates: ServerCoordinates? = null
)
