package app.dorvilix;

import app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Plain static setter for DorviLixFragment; a second call overwrites the first value.
 */
public abstract class SingleFieldInjector implements MembersInjector {
  public static void injectAnalyticsTracker(DorviLixFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.nuonAnalytics = analyticsTracker;
  }
}
