/*
 * Gson model holding a place's coordinates under the JSON key "location".
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

data class NetworkPlacesAutocompleteGeometry(
    @SerializedName("location") var location: NetworkPlacesAutocompleteLocation

)
