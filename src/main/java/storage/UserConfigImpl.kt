package storage

import android.content.Context
import api.client.UserConfig
import app.config.AppConfig

/**
 * Reads the user's settings from the app's config file, where the settings screens write them.
 */
class UserConfigImpl(context: Context) : UserConfig {

    private val preferences =
        context.getSharedPreferences(AppConfig.PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getString(key: UserConfig.ConfigKey): String = preferences.getString(key.name, "") ?: ""

    override fun putString(key: UserConfig.ConfigKey, value: String) {
        preferences.edit().putString(key.name, value).apply()
    }
}
