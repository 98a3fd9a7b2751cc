/*
 * Device registration body describing the device, its language and locale, and the app version.
 * Every field except pushToken and countryCode must be passed to the constructor, and those two
 * default to null. versionCode is the only numeric field.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class RegisterDevicePostRequest(
    @SerializedName("brand") var brand: String,
    @SerializedName("userAgent") var userAgent: String,
    @SerializedName("osVersion") var osVersion: String,
    @SerializedName("deviceId") var deviceId: String,
    @SerializedName("language") var language: String,
    @SerializedName("locale") var locale: String,
    @SerializedName("versionName") var versionName: String,
    @SerializedName("versionCode") var versionCode: Int,
    @SerializedName("pushToken") var pushToken: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null
)
