/*
 * ChargingPointDetailsViewBase casts its generated component to this to inject the view.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView;

public interface ChargingPointDetailsViewInjector {
    void injectView(ChargingPointDetailsView chargingPointDetailsView);
}
