package app.extensions

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-wide shared settings, set up once when the application starts.
 */
class SharedSettings private constructor(val preferences: SharedPreferences) {

    companion object {
        private const val PREFERENCES_NAME = "shared_settings"

        @Volatile
        private var instance: SharedSettings? = null

        @JvmStatic
        fun init(context: Context) {
            instance = SharedSettings(
                context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            )
        }

        @JvmStatic
        fun getInstance(): SharedSettings =
            checkNotNull(instance) { "SharedSettings.init(context) was not called" }
    }
}
