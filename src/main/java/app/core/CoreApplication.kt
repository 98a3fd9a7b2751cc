package app.core

import android.app.Application

/**
 * An application that builds its own dependency module on request.
 */
abstract class CoreApplication : Application() {
    abstract fun createModule()
}
