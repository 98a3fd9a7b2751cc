/*
 * Static setters storing an AppConfig into SettingsFragment.config and an AnalyticsTracker into
 * its nuonAnalytics field, overwriting earlier values.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import app.config.AppConfig;

import dagger.MembersInjector;

public abstract class ServiceFieldInjector implements MembersInjector {
  public static void injectConfig(SettingsFragment fragment, AppConfig config) {
    fragment.config = config;
  }

  public static void injectAnalyticsTracker(SettingsFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.nuonAnalytics = analyticsTracker;
  }
}
