/*
 * Gson model for one matched span within some text, given as a start offset and a length.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

data class GoogleNetworkDisplayNameMatch(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("length")
    val length: Int
)
