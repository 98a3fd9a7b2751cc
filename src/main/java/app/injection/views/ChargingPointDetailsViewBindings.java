/*
 * Static member-injection helpers for ChargingPointDetailsView, each storing one supplied
 * dependency in a view field with no check or transformation. AppNavigation goes to appNavigation,
 * ChargingSessionController to chargingSessionController, and AnalyticsTracker to nuonAnalytics.
 * LocalPaymentMethodManager goes to paymentController and RemoteConfig to remoteConfig. A second
 * call replaces the earlier reference.
 */
package app.injection.views;

import app.analytics.AnalyticsTracker;
import app.charging.ChargingSessionController;
import app.charging.LocalPaymentMethodManager;

import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView;

import app.config.RemoteConfig;

import dagger.MembersInjector;

import navigation.AppNavigation;

public abstract class ChargingPointDetailsViewBindings implements MembersInjector {
    public static void injectNavigator(ChargingPointDetailsView chargingPointDetailsView, AppNavigation appNavigation) {
        chargingPointDetailsView.appNavigation = appNavigation;
    }

    public static void injectPresenter(ChargingPointDetailsView chargingPointDetailsView, ChargingSessionController chargingSessionManager) {
        chargingPointDetailsView.chargingSessionController = chargingSessionManager;
    }

    public static void injectPresenterFactory(ChargingPointDetailsView chargingPointDetailsView, AnalyticsTracker tracker) {
        chargingPointDetailsView.nuonAnalytics = tracker;
    }

    public static void injectSessionPresenter(ChargingPointDetailsView chargingPointDetailsView, LocalPaymentMethodManager localPaymentMethodManager) {
        chargingPointDetailsView.paymentController = localPaymentMethodManager;
    }

    public static void injectImageLoader(ChargingPointDetailsView chargingPointDetailsView, RemoteConfig remoteConfig) {
        chargingPointDetailsView.remoteConfig = remoteConfig;
    }
}
