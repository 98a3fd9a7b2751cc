/*
 * ChargingLocationDetailsHeaderViewBase casts its generated component to this type to inject the
 * header view.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView;

public interface ChargingLocationDetailsHeaderViewInjector {
    void injectHeaderView(ChargingLocationDetailsHeaderView chargingLocationDetailsHeaderView);
}
