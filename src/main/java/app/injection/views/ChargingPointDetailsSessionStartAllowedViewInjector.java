/*
 * ChargingPointDetailsSessionStartAllowedViewBase casts its generated component to this type to
 * inject the view's members.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStartAllowedView;

public interface ChargingPointDetailsSessionStartAllowedViewInjector {
    void injectView(ChargingPointDetailsSessionStartAllowedView chargingPointDetailsSessionStartAllowedView);
}
