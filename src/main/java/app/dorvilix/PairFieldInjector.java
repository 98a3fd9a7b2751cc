/*
 * Static setters storing an AnalyticsTracker into MoreFragment.analytics and a RemoteConfig into
 * its remoteConfig field; each assignment replaces any earlier value.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import app.config.RemoteConfig;

import dagger.MembersInjector;

public abstract class PairFieldInjector implements MembersInjector {
  public static void injectAnalyticsTracker(MoreFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analytics = analyticsTracker;
  }

  public static void injectRemoteConfig(MoreFragment fragment, RemoteConfig remoteConfig) {
    fragment.remoteConfig = remoteConfig;
  }
}
