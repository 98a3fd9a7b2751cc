package api.client

/**
 * The user's own settings.
 */
interface UserConfig {

    enum class ConfigKey {
        OVERRIDING_INCHARGE_API_ADDRESS,
        CHARGING_FILTER_PARAMS,
        SELECTED_CHARGING_LOCATION,
        SELECTED_CHARGING_POINT,
        GOOGLE_MAP_TYPE,
    }

    fun getString(key: ConfigKey): String

    fun putString(key: ConfigKey, value: String)
}
