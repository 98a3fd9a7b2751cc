/*
 * Dagger member-injection helper whose one static method stores the given AnalyticsTracker in a
 * ChargingSessionSummaryActivity's nuonAnalytics field.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.ChargingSessionSummaryActivity;

import dagger.MembersInjector;

public abstract class ChargingSessionSummaryFieldInjector implements MembersInjector {
    public static void injectField(ChargingSessionSummaryActivity instance, AnalyticsTracker service) {
        instance.nuonAnalytics = service;
    }
}
