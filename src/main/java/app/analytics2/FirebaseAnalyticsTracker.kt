package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.microsoft.appcenter.analytics.Analytics

//We track events to both Firebase and App Center.
class FirebaseAnalyticsTracker(private val firebase: FirebaseAnalytics) : AnalyticsTracker {

    /**
     * Firebase gets truncated keys and values, while App Center gets the full extras.
     */
    override fun track(event: AnalyticsEvent) {
        //Firebase limits parameter keys to 40 and values to 100 characters
        firebase.logEvent(event.type) {
            event.extras.forEach {
                // A 150-character value is sent to Firebase as its first 100 characters.
                param(it.key.take(40), it.value.take(100))
            }
        }
        Analytics.trackEvent(event.type, event.extras.toMap())
    }

    /**
     * If a key repeats, the later value overwrites the earlier one.
     */
    private fun List<AnalyticsEvent.Param>.toMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        forEach {
            map[it.key] = it.value
        }
        return map
    }
}
