package api.client

/**
 * The user's own settings.
 */
interface UserConfig {

    enum class ConfigKey {
        OVERRIDING_INCHARGE_API_ADDRESS,
    }

    fun getString(key: ConfigKey): String
}
