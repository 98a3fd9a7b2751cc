/*
 * Performs an OAuth2-style code exchange: it loads the auth config to find the token URL, requests
 * a token with the code and verifier hash, logs in with that token, then runs post-login actions.
 * Each network step goes through safeApiCall on the injected dispatcher and yields an AuthResult,
 * and any non-Success result makes exchangeToken return false.
 */
package app.auth.repository

import app.auth.model.AuthConfig
import app.auth.postlogin.PostLoginHelper
import gk.BackendCipher
import app.mapping.toAuthConfig
import app.network.api.AuthApi
import app.network.result.AuthResult
import app.network.result.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

class AuthRepositoryImpl(
    private val dataSource: AuthApi,
    private val backendCipher: BackendCipher,
    private val postLoginDeprecatedStuff: PostLoginHelper,
    private val dispatcher: CoroutineDispatcher,
) : AuthRepository {
    override suspend fun exchangeToken(
        grantType: String,
        clientId: String,
        code: String,
        redirectUri: String,
        clientSecret: String,
        verifierHash: String
    ): Boolean {
        // The token endpoint is the one the auth config names.
        val tokenUrl = (getAuthConfig() as? AuthResult.Success)?.data?.oauth2TokenUrl ?: return false
        // The identity mapper passes the token response through unchanged, so login receives
        // exactly what getToken returned.
        val tokenResponse = safeApiCall(
            dispatcher,
            { dataSource.getToken(grantType, clientId, code, redirectUri, verifierHash, tokenUrl) }) { it }
        // Only a Success token result goes on to login; Idle or Loading ends the exchange with
        // false.
        val loginResult = when (tokenResponse) {
            is AuthResult.Success -> {
                val data = tokenResponse.data
                safeApiCall(
                    dispatcher,
                    { dataSource.login(data) }) { it }
            }
            is AuthResult.Idle,  AuthResult.Loading -> return false
        }

        when (loginResult) {
            is AuthResult.Success -> {
                runBlocking {
                    postLoginDeprecatedStuff.runPostLoginActions()
                }
                // True is reached only after login succeeded and the post-login actions have
                // completed.
                return true
            }
            is AuthResult.Idle -> return false
            is AuthResult.Loading -> return false
        }
    }

    /**
     * exchangeToken calls this on every exchange, so each exchange first makes a config request;
     * the raw response is mapped with toAuthConfig inside safeApiCall.
     */
    override suspend fun getAuthConfig(): AuthResult<AuthConfig> {
        return safeApiCall(
            dispatcher,
            { dataSource.getAuthConfig() }
        ) { it.toAuthConfig() }
    }
}
