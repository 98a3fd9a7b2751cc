package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

abstract class AnalyticsProvider {

    companion object Factory {
        /**
         * Each call returns the default Firebase.analytics instance, so no setup is held here.
         */
        fun getFirebaseAnalytics(): FirebaseAnalytics {
            return Firebase.analytics
        }
    }
}
