/*
 * Static member-injection helpers for ChargingLocationDetailsHeaderView; each assigns one supplied
 * object straight to a view field, with no null check. FavoriteChargingPoints goes to
 * favoritesController and MapFilterController to mapFilterController. ChargingPointMonitor goes to
 * monitorController and RemoteConfig to remoteConfig. Calling a method again replaces the earlier
 * reference.
 */
package app.injection.views;

import app.charging.ChargingPointMonitor;
import app.charging.FavoriteChargingPoints;
import app.charging.MapFilterController;

import com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView;

import app.config.RemoteConfig;

import dagger.MembersInjector;

public abstract class ChargingLocationDetailsHeaderViewBindings implements MembersInjector {
    public static void injectFormatter(ChargingLocationDetailsHeaderView chargingLocationDetailsHeaderView, FavoriteChargingPoints favoriteChargingPoints) {
        chargingLocationDetailsHeaderView.favoritesController = favoriteChargingPoints;
    }

    public static void injectPresenter(ChargingLocationDetailsHeaderView chargingLocationDetailsHeaderView, MapFilterController mapFilterController) {
        chargingLocationDetailsHeaderView.mapFilterController = mapFilterController;
    }

    public static void injectGroupPresenter(ChargingLocationDetailsHeaderView chargingLocationDetailsHeaderView, ChargingPointMonitor chargingPointMonitor) {
        chargingLocationDetailsHeaderView.monitorController = chargingPointMonitor;
    }

    public static void injectImageLoader(ChargingLocationDetailsHeaderView chargingLocationDetailsHeaderView, RemoteConfig remoteConfig) {
        chargingLocationDetailsHeaderView.remoteConfig = remoteConfig;
    }
}
