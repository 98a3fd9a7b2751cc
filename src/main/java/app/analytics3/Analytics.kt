/*
 * Lazily creates one FirebaseAnalytics instance from the Firebase app context and shares it, with
 * double-checked locking so concurrent first callers create only one.
 */
package app.analytics3

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

@Volatile
private var analyticsInstance: FirebaseAnalytics? = null

private val lock = Any()

internal fun Firebase.getFirebaseAnalytics(): FirebaseAnalytics {
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return analyticsInstance!!
}
