package app.injection.views;

import analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView;

import config.RemoteConfig;

import im.a_2;

/**
 * Static setters that store each argument unchanged, without null checks. injectPresenterFactory
 * fills analytics and injectImageLoader fills remoteConfig.
 */
public abstract class InchargeBottomNavigationViewBindings implements a_2 {
    public static void injectPresenterFactory(InchargeBottomNavigationView inchargeBottomNavigationView, AnalyticsTracker tracker) {
        inchargeBottomNavigationView.analytics = tracker;
    }

    public static void injectImageLoader(InchargeBottomNavigationView inchargeBottomNavigationView, RemoteConfig remoteConfig) {
        inchargeBottomNavigationView.remoteConfig = remoteConfig;
    }
}
