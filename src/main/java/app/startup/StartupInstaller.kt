package app.startup

import android.content.Context

/**
 * Runs before anything else in the process, from attachBaseContext. The runtime of every supported
 * Android version loads all of the app's dex files itself, so there is nothing to install on top.
 */
object StartupInstaller {

    fun install(context: Context) {
    }
}
