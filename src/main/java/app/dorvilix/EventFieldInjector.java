/*
 * Static setters storing an AnalyticsTracker into MyProfileFragment.analytics and an AppNavigation
 * into its appNavigation field; each call overwrites the field without checks.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import navigation.AppNavigation;

import dagger.MembersInjector;

public abstract class EventFieldInjector implements MembersInjector {
  public static void injectAnalyticsTracker(MyProfileFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analytics = analyticsTracker;
  }

  public static void injectAppNavigation(MyProfileFragment fragment, AppNavigation appNavigation) {
    fragment.appNavigation = appNavigation;
  }
}
