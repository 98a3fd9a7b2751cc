/*
 * Gson wrapper for a place details reply, whose result is null when none is set.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

data class NetworkPlacesAutocompleteDetailsResponse(
    @SerializedName("result") var result: NetworkPlacesAutocompleteResult? = null
)
