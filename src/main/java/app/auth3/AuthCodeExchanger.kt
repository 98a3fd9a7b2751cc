/*
 * Exchanges an authorization code for tokens through the repository, filling in the client id,
 * redirect URI, secret and code verifier from the authentication manager.
 */
package app.auth3

import app.auth.AuthenticationManager
import app.auth.repository.AuthRepository

class AuthCodeExchanger(private val authenticationRepository: AuthRepository, private val authenticationManager: AuthenticationManager) {
    /**
     * The manager values are read on each call, and a null client secret is sent as an empty
     * string.
     */
    suspend fun exchangeCode(code: String) =
        authenticationRepository.exchangeToken(
            grantType = "authorization_code",
            clientId = authenticationManager.clientId(),
            code = code,
            redirectUri = authenticationManager.redirectUri(),
            clientSecret = authenticationManager.clientSecret().orEmpty(),
            verifierHash = authenticationManager.codeVerifier()
        )
}
