/*
 * Login request body; username and password are both nullable and can be set after construction.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

data class LoginPostRequest(
    @SerializedName("username") var username: String? = null,
    @SerializedName("password") var password: String? = null
)
