package app.auth.model

/**
 * How the app signs in: with web login enabled, through the identity provider's OAuth2 pages
 * (authorisation code with PKCE) at these URLs, as this client.
 */
data class AuthConfig(
    val webLoginEnabled: Boolean,
    val oauth2AuthorizeUrl: String?,
    val oauth2TokenUrl: String?,
    val clientId: String?,
) {
    fun isEnabled(): Boolean = webLoginEnabled
}
