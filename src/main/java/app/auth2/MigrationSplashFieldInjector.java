/*
 * Static setters that Dagger uses to fill a MigrationSplashActivity. One stores the
 * AnalyticsTracker in analytics, and the other stores a RemoteConfig in the migrationStore field.
 * They touch separate fields, so their call order does not matter.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.MigrationSplashActivity;

import app.config.RemoteConfig;

import dagger.MembersInjector;

public abstract class MigrationSplashFieldInjector implements MembersInjector {
    public static void injectAnalytics(MigrationSplashActivity instance, AnalyticsTracker service) {
        instance.analytics = service;
    }

    public static void injectMigrationStore(MigrationSplashActivity instance, RemoteConfig service) {
        instance.migrationStore = service;
    }
}
