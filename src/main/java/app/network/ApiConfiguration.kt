package app.network

/**
 * The backends of the main API. A run can point every environment at another address with the
 * system property [BASE_URL_PROPERTY] (a full base URL ending in "/").
 */
enum class ApiConfiguration(val host: String, val apiKey: String?, val label: String) {
    PRODUCTION("api.example", null, "Production"),
    ACCEPTANCE("acceptance.api.example", null, "Acceptance");

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://$host/"

    fun baseUrl(): String = baseUrl

    companion object {
        const val BASE_URL_PROPERTY = "api.baseUrl"
    }
}
