/*
 * Mutable Gson target whose supported-version longs stay null when absent and whose app metadata
 * defaults to an empty list, read from the JSON key "supportedAppsMetadata".
 */
package com.drarorio.network.response

import com.google.gson.annotations.SerializedName

class PlatformSupportMetaData {

    @SerializedName("currentSupported")
    var currentSupported: Long? = null

    @SerializedName("lastSupported")
    var lastSupported: Long? = null

    @SerializedName("supportedAppsMetadata")
    var supportedMetaData: List<AppMetaData> = listOf()

}
