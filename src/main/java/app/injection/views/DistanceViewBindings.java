package app.injection.views;

import analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.view.DistanceView;

import im.a_2;

/**
 * Static setter: injectPresenterFactory stores the tracker unchanged in analytics.
 */
public abstract class DistanceViewBindings implements a_2 {
    public static void injectPresenterFactory(DistanceView distanceView, AnalyticsTracker tracker) {
        distanceView.analytics = tracker;
    }
}
