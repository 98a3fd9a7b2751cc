package app.dorvilix;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.controller.FaqController;

import im.a_2;

/**
 * Static setters for FaqDetailFragment fields, each a plain assignment; a null argument is stored
 * as given and a later call overwrites.
 */
public abstract class FaqFieldInjector implements a_2 {
  public static void injectFaqController(FaqDetailFragment fragment, FaqController faqController) {
    fragment.faqController = faqController;
  }

  public static void injectAnalyticsTracker(FaqDetailFragment fragment, AnalyticsTracker analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }
}
