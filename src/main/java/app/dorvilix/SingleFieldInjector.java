package app.dorvilix;

import app.analytics.AnalyticsTracker;

import im.a_2;

/**
 * Plain static setter for DorviLixFragment; a second call overwrites the first value.
 */
public abstract class SingleFieldInjector implements a_2 {
  public static void injectAnalyticsTracker(DorviLixFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }
}
