/*
 * Dagger member-injection helper whose one static method stores the given AnalyticsTracker in a
 * ChargingSessionDetailsActivity's nuonAnalytics field.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.ChargingSessionDetailsActivity;

import dagger.MembersInjector;

public abstract class ChargingSessionDetailsFieldInjector implements MembersInjector {
    public static void injectField(ChargingSessionDetailsActivity instance, AnalyticsTracker service) {
        instance.nuonAnalytics = service;
    }
}
