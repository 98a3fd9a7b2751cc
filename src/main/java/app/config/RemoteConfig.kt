package app.config

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's feature flags, read from Firebase Remote Config. Each flag is stored remotely under its
 * lower-case name.
 */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    enum class FeatureFlag {
        ADD_CREDIT_CARD_ENABLED,
        ANDROID_FEATURE_RATE_APP_ENABLED,
        DAYS_BETWEEN_SHOWING_RATING,
        IS_STATION_TAB_BAR_SECTION_ACTIVE,
        MAP_OFFLINE_MODE_ENABLED,
        MAP_OFFLINE_MODE_RADIUS_METERS,
        MY_STATIONS_WITH_AUTOSTART_ENABLED,
        PLATFORM_DOWN_BANNER_ENABLED,
        PLATFORM_DOWN_BANNER_TEXT_DE,
        PLATFORM_DOWN_BANNER_TEXT_EN,
        PLATFORM_DOWN_BANNER_TEXT_NL,
        PLATFORM_DOWN_BANNER_TEXT_SV,
        PLATFORM_DOWN_BANNER_TITLE_DE,
        PLATFORM_DOWN_BANNER_TITLE_EN,
        PLATFORM_DOWN_BANNER_TITLE_NL,
        PLATFORM_DOWN_BANNER_TITLE_SV,
        SURVEY_CHARGING_POINT_DETAILS_ENABLED,
        SURVEY_FILTERS_ENABLED,
        VOLUME_UPDATES_ENABLED;

        val key: String get() = name.lowercase()
    }

    fun fetchAndActivate(): Task<Boolean> = firebaseRemoteConfig.fetchAndActivate()

    fun isEnabled(flag: FeatureFlag): Boolean = firebaseRemoteConfig.getBoolean(flag.key)

    fun getBoolean(flag: FeatureFlag): Boolean = firebaseRemoteConfig.getBoolean(flag.key)

    fun getString(flag: FeatureFlag): String = firebaseRemoteConfig.getString(flag.key)

    fun getLong(flag: FeatureFlag): Long = firebaseRemoteConfig.getLong(flag.key)

    fun getDouble(flag: FeatureFlag): Double = firebaseRemoteConfig.getDouble(flag.key)
}
