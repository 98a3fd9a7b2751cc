package ah

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Ties crash reports to the device they come from.
 */
object CrashReporter {

    fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }
}
