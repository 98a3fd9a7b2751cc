package app.analytics2

/**
 * Sends analytics events.
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
