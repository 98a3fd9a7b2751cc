/*
 * Fetches the auth configuration by delegating straight to the repository.
 */
package app.auth3

import app.auth.repository.AuthRepository

class GetAuthConfigUseCase(private val repository: AuthRepository) {
    suspend fun fetchAuthConfig() = repository.getAuthConfig()
}
