package app.auth.repository

import app.auth.model.AuthConfig
import app.network.result.AuthResult

interface AuthRepository {
    /** Exchanges an authorisation code for a token and logs the backend in with it; true when both succeed. */
    suspend fun exchangeToken(
        grantType: String,
        clientId: String,
        code: String,
        redirectUri: String,
        clientSecret: String,
        verifierHash: String,
    ): Boolean

    suspend fun getAuthConfig(): AuthResult<AuthConfig>
}
