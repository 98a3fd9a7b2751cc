/*
 * Reports favourite-station taps to an AnalyticsTracker. Every event is named FAVOURITE_STATIONS
 * and carries one parameter, TAPPED_OPEN_LOCATION_DETAILS or TAPPED_ADD_TO_MONITOR, with the value
 * "true". Each track method only calls its log counterpart, so both produce the same event.
 */
package app.favorites;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;

import kotlin.collections.CollectionsKt;

public abstract class FavoriteStationsAnalytics {
    public static final void trackOpenLocationDetails(AnalyticsTracker analyticsTracker) {
        logOpenLocationDetailsTap(analyticsTracker);
    }

    public static final void logOpenLocationDetailsTap(AnalyticsTracker analyticsTracker) {
        analyticsTracker.track(new AnalyticsEvent("FAVOURITE_STATIONS", CollectionsKt.listOf(new AnalyticsEvent.Param("TAPPED_OPEN_LOCATION_DETAILS", "true"))));
    }

    public static final void trackAddToMonitor(AnalyticsTracker analyticsTracker) {
        logAddToMonitorTap(analyticsTracker);
    }

    public static final void logAddToMonitorTap(AnalyticsTracker analyticsTracker) {
        analyticsTracker.track(new AnalyticsEvent("FAVOURITE_STATIONS", CollectionsKt.listOf(new AnalyticsEvent.Param("TAPPED_ADD_TO_MONITOR", "true"))));
    }
}
