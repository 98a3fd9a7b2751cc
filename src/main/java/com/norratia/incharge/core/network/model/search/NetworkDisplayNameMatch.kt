/*
 * Gson model of a span given by an integer offset and length.
 */
package com.norratia.incharge.core.network.model.search

import com.google.gson.annotations.SerializedName

data class NetworkDisplayNameMatch(

    @SerializedName("offset")
    val offset: Int,

    @SerializedName("length")
    val length: Int

)
