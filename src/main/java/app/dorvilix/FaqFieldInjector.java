/*
 * Static setters for a FaqDetailFragment: one stores the FaqController, the other stores the
 * AnalyticsTracker into the nuonAnalytics field; repeated calls overwrite earlier values.
 */
package app.dorvilix;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.controller.FaqController;

import dagger.MembersInjector;

public abstract class FaqFieldInjector implements MembersInjector {
  public static void injectFaqController(FaqDetailFragment fragment, FaqController faqController) {
    fragment.faqController = faqController;
  }

  public static void injectAnalyticsTracker(FaqDetailFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.nuonAnalytics = analyticsTracker;
  }
}
