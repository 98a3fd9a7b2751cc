/*
 * Gson model for an autocomplete reply, whose predictions list defaults to an empty, mutable
 * ArrayList.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NetworkPlacesAutocompleteResponse(
    @SerializedName("predictions")
    val predictions: ArrayList<Prediction> = arrayListOf()
)
