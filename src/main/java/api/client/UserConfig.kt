package api.client

/**
 * The user's own settings.
 */
interface UserConfig {

    enum class ConfigKey {
        OVERRIDING_INCHARGE_API_ADDRESS,
        CHARGING_FILTER_PARAMS,
        GOOGLE_MAP_TYPE,
        SELECTED_CHARGING_POINT,
        SELECTED_CHARGING_LOCATION,
    }

    fun getString(key: ConfigKey): String

    fun setString(key: ConfigKey, value: String?)
}
