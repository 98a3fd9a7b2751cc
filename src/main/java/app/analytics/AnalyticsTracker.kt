/*
 * Sends analytics events and screen views to both Firebase Analytics and App Center, and sends
 * errors to Crashlytics and the app logger. trackEvent adds the device id, logs the event through
 * logEvent, then sets a Firebase user property for a few events. deviceId is mutable state read by
 * trackEvent and trackScreen, so it should be assigned before tracking starts or events carry its
 * initial value.
 */
package app.analytics

import app.analytics2.AnalyticsScreen
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.analytics.Analytics
import app.logging.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsTracker constructor(private val firebase: FirebaseAnalytics) {
    var deviceId: String = ""

    // The device id entry overrides a "deviceId" key already present in the data.
    fun withDeviceId(data: Map<String, String>?): Map<String, String> {
        val deviceIdData = mapOf("deviceId" to deviceId)
        return data?.plus(deviceIdData) ?: deviceIdData
    }

    fun trackEvent(event: AnalyticsEvent2, data: Map<String, String>? = null) {
        val dataWithDeviceInfo = withDeviceId(data)
        this.logEvent(event.value, dataWithDeviceInfo)

        // Only these events touch user properties: card registration sets Registered_Credit_Card
        // to true, removal sets it to false, and the address and session events only ever set
        // their flags to true.
        when (event) {
            AnalyticsEvent2.REGISTERED_CREDIT_CARD,
            AnalyticsEvent2.REGISTERED_CREDIT_CARD_ADYEN ->
                this.logCreditCardRegistered(true)

            AnalyticsEvent2.REMOVED_CREDIT_CARD ->
                this.logCreditCardRegistered(false)

            AnalyticsEvent2.SET_HOME_ADDRESS ->
                firebase.setUserProperty("Added_Home_Address", "true")

            AnalyticsEvent2.SET_WORK_ADDRESS ->
                firebase.setUserProperty("Added_Work_Address", "true")

            AnalyticsEvent2.CLICKED_START_SESSION ->
                firebase.setUserProperty("Started_Charging_Session", "true")

            else -> {}
        }
    }

    fun logEvent(name: String, data: Map<String, String>?) {
        // Firebase gets a Bundle whose keys have spaces replaced by underscores, while App Center
        // gets the original map, so key spelling can differ between the two services.
        val bundle = data?.toBundle()
        firebase.logEvent(name, bundle)
        Analytics.trackEvent(name, data)
    }

    fun logError(message: String? = null, error: Throwable? = null, screen: AnalyticsScreen?) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        // The error's message is logged on its own, apart from the recorded exception, and the
        // screen prefix "screen: message" is added only to the Crashlytics log.
        error?.message?.let {
            AppLogger.log(it)
            FirebaseCrashlytics.getInstance().log(it)
        }
        if (message != null) {
            AppLogger.log(message)
            if (screen != null) {
                FirebaseCrashlytics.getInstance().log("$screen: $message")
            } else {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
    }

    fun trackScreen(screen: AnalyticsScreen, parameters: Map<String, String>? = null) {
        val event = screen.value
        // Unlike trackEvent, Firebase gets the parameters without the device id; only App Center
        // receives the map from withDeviceId.
        firebase.logEvent(event, parameters?.toBundle())
        Analytics.trackEvent(event, withDeviceId(parameters))
    }

    fun setUserId(userId: String) {
        firebase.setUserId(userId)
    }

    fun logCreditCardRegistered(value: Boolean) {
        firebase.setUserProperty("Registered_Credit_Card", value.toString())
    }

    /**
     * A null map gives a null Bundle, so Firebase logs the event with no parameters; a key "card
     * type" becomes "card_type".
     */
    fun Map<String, String>?.toBundle(): Bundle? {
        if (this != null) {
            val bundle = Bundle()
            for (item in this.entries) {
                bundle.putString(item.key.replace(" ", "_"), item.value)
            }
            return bundle
        }
        return null
    }
}
