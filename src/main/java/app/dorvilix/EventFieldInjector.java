package app.dorvilix;

import app.analytics.AnalyticsTracker;

import navigation.AppNavigation;

import im.a_2;

/**
 * Static setters for MyProfileFragment fields, each a plain assignment; a null argument is stored
 * as given.
 */
public abstract class EventFieldInjector implements a_2 {
  public static void injectAnalyticsTracker(MyProfileFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }

  public static void injectAppNavigation(MyProfileFragment fragment, AppNavigation appNavigation) {
    fragment.appNavigation = appNavigation;
  }
}
