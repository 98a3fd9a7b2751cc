/*
 * Copies the four authentication settings from the network response into AuthConfig field for
 * field.
 */
package app.mapping

import app.auth.model.AuthConfig
import com.norratia.incharge.core.network.model.authentication.NetworkAuthConfigResponse

fun NetworkAuthConfigResponse.toAuthConfig(): AuthConfig {
    return AuthConfig(
        webLoginEnabled = this.webLoginEnabled,
        oauth2AuthorizeUrl = this.oauth2AuthorizeUrl,
        oauth2TokenUrl = this.oauth2TokenUrl,
        clientId = this.clientId,
    )
}
