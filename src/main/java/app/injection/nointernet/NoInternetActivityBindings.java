/*
 * Member-injection helpers for NoInternetActivity. Each static method writes one supplied
 * dependency straight into a field: the tracker into nuonAnalytics and the TokenStore into
 * userRepository.
 */
package app.injection.nointernet;

import app.analytics.AnalyticsTracker;
import app.session.TokenStore;

import com.eltetix.laadpalen.nointernet.NoInternetActivity;

import dagger.MembersInjector;

public abstract class NoInternetActivityBindings implements MembersInjector {
    public static void injectPresenterFactory(NoInternetActivity noInternetActivity, AnalyticsTracker tracker) {
        noInternetActivity.nuonAnalytics = tracker;
    }

    public static void injectNetworkMonitor(NoInternetActivity noInternetActivity, TokenStore tokenStore) {
        noInternetActivity.userRepository = tokenStore;
    }
}
