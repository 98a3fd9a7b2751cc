package com.norratia.incharge.core.network.model.authentication

import com.google.gson.annotations.SerializedName

/** The identity provider's token answer, passed on as it is to the backend's login. */
data class NetworkGetTokenRequestResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
)
