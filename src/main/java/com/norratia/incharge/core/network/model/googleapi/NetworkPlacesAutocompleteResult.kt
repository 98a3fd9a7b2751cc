/*
 * Holds one place result read by Gson, which fills each property from the JSON key named in its
 * SerializedName.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

/**
 * Only geometry lacks a default, so Kotlin callers must always supply it.
 */
data class NetworkPlacesAutocompleteResult(
    @SerializedName("address_components")
    var addressComponents: List<NetworkPlacesAutocompleteAddressComponent> = listOf(),
    @SerializedName("formatted_address")
    var formattedAddress: String? = null,
    @SerializedName("geometry")
    var geometry: NetworkPlacesAutocompleteGeometry,
    @SerializedName("place_id")
    var placeId: String? = null
)
