package app.config

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file, each under its key's name. A value never
 * written reads as false, 0 or "".
 */
class AppConfig(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    enum class FlagKey {
        TERMS_AND_CONDITIONS_ACCEPTED,
        APP_ONBOARDING_DISPLAYED,
        SESSION_ACTIVE,
    }

    enum class BooleanKey {
        APP_ONBOARDING_DISPLAYED,
        FEATURE_ONBOARDING_ENABLED,
        IS_GOOGLE_PAY_DEFAULT_METHOD,
        SAVE_CONTACT_DATA,
        CREDIT_CARD_ADDED,
    }

    enum class ConfigKey {
        TERMS_AND_CONDITIONS_APPROVED_APP_VERSION,
        APP_SCHEMA_NUMBER,
        APP_LAUNCH_COUNT,
        APP_LAUNCH_FROM_LAST_REVIEW_COUNTER,
        TIMESTAMP_WHEN_LAST_REVIEW_SHOW,
        FEATURE_ONBOARDING_VERSION,
        SELECTED_FAQ_QUESTION_INDEX,
        REMOTE_CLOCK_AHEAD_MILLIS,
        CHOOSEN_POSITION_OF_QUICK_START,
        LAST_MAP_REFRESH_MILLIS,
    }

    enum class StringKey {
        MIGRATION_APP_METADATA,
        FAQ_QUESTIONS,
        PAYMENT_METHODS,
        CHARGING_SESSION_FILTER_PAYMENT_METHODS,
        CHARGING_SESSION_MONEY_AUTHORIZATION_INFOS,
        CACHED_MAP_COORDINATES_RECTANGLE,
        LAST_KNOWN_USER_COORDINATES,
        CURRENT_LOCATION_COUNTRY,
        DEVICE_ID,
        XTOKEN,
        OVERRIDING_INCHARGE_API_ADDRESS,
        HOME_ADDRESS,
        WORK_ADDRESS,
    }

    fun getFlag(key: FlagKey): Boolean = preferences.getBoolean(key.name, false)

    fun setFlag(key: FlagKey, value: Boolean) {
        preferences.edit().putBoolean(key.name, value).apply()
    }

    fun getBoolean(key: BooleanKey): Boolean = preferences.getBoolean(key.name, false)

    fun setBoolean(key: BooleanKey, value: Boolean) {
        preferences.edit().putBoolean(key.name, value).apply()
    }

    fun getLong(key: ConfigKey): Long = preferences.getLong(key.name, 0L)

    fun putLong(key: ConfigKey, value: Long) {
        preferences.edit().putLong(key.name, value).apply()
    }

    // The quick start screen's names for a stored number.
    fun getNumber(key: ConfigKey): Long = getLong(key)

    fun setNumber(key: ConfigKey, value: Int) = putLong(key, value.toLong())

    fun getString(key: StringKey): String = preferences.getString(key.name, "") ?: ""

    fun putString(key: StringKey, value: String?) {
        preferences.edit().putString(key.name, value).apply()
    }

    fun setString(key: StringKey, value: String?) = putString(key, value)

    /** Removes the values that override the app's defaults (the API address), so the defaults apply. */
    fun clearOverrides() {
        preferences.edit().remove(StringKey.OVERRIDING_INCHARGE_API_ADDRESS.name).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "app_config"
    }
}
