/*
 * Gson model for one point given as latitude and longitude, under the keys "lat" and "lng".
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

data class NetworkPlacesAutocompleteLocation(
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double
)
