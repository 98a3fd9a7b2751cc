package com.norratia.incharge.core.network.model.authentication

/** The backend's answer to GET auth-config. */
data class NetworkAuthConfigResponse(
    val webLoginEnabled: Boolean = false,
    val oauth2AuthorizeUrl: String? = null,
    val oauth2TokenUrl: String? = null,
    val clientId: String? = null,
)
