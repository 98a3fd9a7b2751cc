/*
 * DistanceViewBase casts its generated component to this to inject the view.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.DistanceView;

public interface DistanceViewInjector {
    void injectDistanceView(DistanceView distanceView);
}
