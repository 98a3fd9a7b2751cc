/*
 * ChargingPointsGroupCardViewBase casts its generated component to this type to inject the card.
 */
package app.injection.views;

import com.eltetix.laadpalen.ui.view.ChargingPointsGroupCardView;

public interface ChargingPointsGroupCardViewInjector {
    void injectCardView(ChargingPointsGroupCardView chargingPointsGroupCardView);
}
