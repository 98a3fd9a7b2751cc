/*
 * Static setters that Dagger uses to fill a SplashActivity. One assigns the AppNavigation to
 * appNavigation, and the other assigns the AnalyticsTracker to nuonAnalytics. They write separate
 * fields, so their order is free.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.SplashActivity;

import dagger.MembersInjector;

import navigation.AppNavigation;

public abstract class SplashFieldInjector implements MembersInjector {
    public static void injectAppNavigation(SplashActivity instance, AppNavigation service) {
        instance.appNavigation = service;
    }

    public static void injectAnalytics(SplashActivity instance, AnalyticsTracker service) {
        instance.nuonAnalytics = service;
    }
}
