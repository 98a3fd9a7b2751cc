/*
 * Member-injection helpers for ChargingPointsGroupCardView. One stores the FavoriteChargingPoints
 * in favoritesController and the other stores the ChargingPointMonitor in
 * monitoredChargingPointsController, each by direct field assignment without checks.
 */
package app.injection.views;

import app.charging.ChargingPointMonitor;
import app.charging.FavoriteChargingPoints;

import com.eltetix.laadpalen.ui.view.ChargingPointsGroupCardView;

import dagger.MembersInjector;

public abstract class ChargingPointsGroupCardViewBindings implements MembersInjector {
    public static void injectFormatter(ChargingPointsGroupCardView chargingPointsGroupCardView, FavoriteChargingPoints favoriteChargingPoints) {
        chargingPointsGroupCardView.favoritesController = favoriteChargingPoints;
    }

    public static void injectPresenter(ChargingPointsGroupCardView chargingPointsGroupCardView, ChargingPointMonitor chargingPointMonitor) {
        chargingPointsGroupCardView.monitoredChargingPointsController = chargingPointMonitor;
    }
}
