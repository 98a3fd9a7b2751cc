package app.auth

/**
 * An empty string means the value is absent, and interceptors then skip that header.
 */
data class AuthenticationPreferences(val xToken: String, val deviceId: String)
