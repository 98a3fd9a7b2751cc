/*
 * Static setters for a FaqFragment: one stores the FaqController, the other puts the
 * AnalyticsTracker into the nuonAnalytics field; a repeat call overwrites the earlier value.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.controller.FaqController;

import dagger.MembersInjector;

public abstract class FaqPairFieldInjector implements MembersInjector {
  public static void injectFaqController(FaqFragment fragment, FaqController faqController) {
    fragment.faqController = faqController;
  }

  public static void injectAnalyticsTracker(FaqFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.nuonAnalytics = analyticsTracker;
  }
}
