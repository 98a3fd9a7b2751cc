/*
 * Injects the AnalyticsTracker into a DistanceView by assigning it directly to the view's
 * analytics field.
 */
package app.injection.views;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.view.DistanceView;

import dagger.MembersInjector;

public abstract class DistanceViewBindings implements MembersInjector {
    public static void injectPresenterFactory(DistanceView distanceView, AnalyticsTracker tracker) {
        distanceView.analytics = tracker;
    }
}
