/*
 * Static setters that Dagger member injection uses to fill five fields of a DashboardActivity: the
 * router, the app config, the remote config (stored as featureFlags), the local payment method
 * manager and the analytics tracker. Each method only assigns its argument to its own field. They
 * share no state, so they may run in any order.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.DashboardActivity;

import app.analytics.AnalyticsTracker;

import app.charging.LocalPaymentMethodManager;

import app.config.AppConfig;

import app.config.RemoteConfig;

import dagger.MembersInjector;

import navigation.AppRouter;

public abstract class DashboardFieldInjector implements MembersInjector {
    public static void injectAppRouter(DashboardActivity instance, AppRouter service) {
        instance.appRouter = service;
    }

    public static void injectConfig(DashboardActivity instance, AppConfig service) {
        instance.config = service;
    }

    public static void injectFeatureFlags(DashboardActivity instance, RemoteConfig service) {
        instance.featureFlags = service;
    }

    public static void injectPaymentController(DashboardActivity instance, LocalPaymentMethodManager service) {
        instance.paymentController = service;
    }

    public static void injectAnalyticsHelper(DashboardActivity instance, AnalyticsTracker service) {
        instance.analyticsHelper = service;
    }
}
