/*
 * Member-injection helpers for InchargeBottomNavigationView. They assign the supplied
 * AnalyticsTracker to its analytics field and the RemoteConfig to its remoteConfig field, directly
 * and without checks.
 */
package app.injection.views;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView;

import app.config.RemoteConfig;

import dagger.MembersInjector;

public abstract class InchargeBottomNavigationViewBindings implements MembersInjector {
    public static void injectPresenterFactory(InchargeBottomNavigationView inchargeBottomNavigationView, AnalyticsTracker tracker) {
        inchargeBottomNavigationView.analytics = tracker;
    }

    public static void injectImageLoader(InchargeBottomNavigationView inchargeBottomNavigationView, RemoteConfig remoteConfig) {
        inchargeBottomNavigationView.remoteConfig = remoteConfig;
    }
}
