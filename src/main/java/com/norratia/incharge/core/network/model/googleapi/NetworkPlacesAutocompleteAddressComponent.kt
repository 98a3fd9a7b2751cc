/*
 * Gson model for one address component: its short name and the list of type tags attached to it.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NetworkPlacesAutocompleteAddressComponent(
    @SerializedName("short_name") var shortName: String,
    @SerializedName("types") var types: ArrayList<String>
)
