package app.logging

import android.util.Log

/**
 * The app's log.
 */
object AppLogger {

    private const val TAG = "App"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Callers that reach the log as an instance. */
    val instance: AppLogger get() = this

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
