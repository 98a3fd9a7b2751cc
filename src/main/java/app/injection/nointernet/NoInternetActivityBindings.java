package app.injection.nointernet;

import analytics.AnalyticsTracker;
import app.session.TokenStore;

import com.eltetix.laadpalen.nointernet.NoInternetActivity;

import im.a_2;

/**
 * Static setters that store each argument unchanged, without null checks. injectPresenterFactory
 * fills analytics and injectNetworkMonitor fills userRepository.
 */
public abstract class NoInternetActivityBindings implements a_2 {
    public static void injectPresenterFactory(NoInternetActivity noInternetActivity, AnalyticsTracker tracker) {
        noInternetActivity.analytics = tracker;
    }

    public static void injectNetworkMonitor(NoInternetActivity noInternetActivity, TokenStore tokenStore) {
        noInternetActivity.userRepository = tokenStore;
    }
}
