/*
 * Gson-mapped opening-time entry; both fields are nullable and default to null.
 */
package com.drarorio.domain.model

import com.google.gson.annotations.SerializedName

data class OpeningTime(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("openingtime")
    var openingtime: String? = null

)
