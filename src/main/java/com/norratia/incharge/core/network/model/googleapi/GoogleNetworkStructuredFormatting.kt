/*
 * Gson model that splits a place suggestion into its main text and secondary text, and lists the
 * matched spans inside the main text as offset and length pairs; every field may be null.
 */
package com.norratia.incharge.core.network.model.googleapi

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GoogleNetworkStructuredFormatting(
    @SerializedName("main_text")
    val mainText: String? = null,
    @SerializedName("main_text_matched_substrings")
    val mainTextMatchedSubstrings: ArrayList<GoogleNetworkDisplayNameMatch>? = null,
    @SerializedName("secondary_text")
    val secondaryText: String? = null
)
