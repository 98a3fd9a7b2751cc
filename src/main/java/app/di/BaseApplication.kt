package app.di

import com.google.android.gms.tasks.Task
import pro.piwik.sdk.extra.PiwikApplication

/**
 * Base of the application: Piwik's application (which holds the analytics tracker) that fetches the
 * remote configuration when the process starts.
 */
abstract class BaseApplication : PiwikApplication() {

    override fun onCreate() {
        super.onCreate()
        fetchRemoteConfig()
    }

    abstract fun fetchRemoteConfig(): Task<Boolean>
}
