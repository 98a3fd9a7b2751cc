/*
 * Static setters that Dagger uses to fill three fields of a ChargingSessionActivity.
 * injectSessionState stores an AppConfig in ratingAnalytics, injectPaymentHandler stores the
 * AnalyticsTracker in nuonAnalytics, and injectChargeHandler stores a RemoteConfig in
 * remoteConfig. Each writes only its own field.
 */
package app.charging.details;

import com.eltetix.laadpalen.chargingsession.ChargingSessionActivity;

import app.config.AppConfig;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;

import app.config.RemoteConfig;

public abstract class ChargingSessionFieldInjector implements MembersInjector {
    public static void injectSessionState(ChargingSessionActivity instance, AppConfig service) {
        instance.ratingAnalytics = service;
    }

    public static void injectPaymentHandler(ChargingSessionActivity instance, AnalyticsTracker service) {
        instance.nuonAnalytics = service;
    }

    public static void injectChargeHandler(ChargingSessionActivity instance, RemoteConfig service) {
        instance.remoteConfig = service;
    }
}
