/*
 * Assembles the MapMarkerRenderer by forwarding six inputs to appModule.provideMapController: the
 * Application, the cluster marker factory, the filter controller, the favorites, the charging
 * point monitor and the session controller.
 */
package app.di2;

import android.app.Application;

import app.charging.ChargingPointMonitor;
import app.charging.ChargingSessionController;
import app.charging.FavoriteChargingPoints;
import app.charging.MapFilterController;
import app.charging.MapMarkerRenderer;
import app.ui.ClusterMarkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CheckoutProvider implements Factory {

    public static MapMarkerRenderer provideCheckout(
        final AppModule appModule,
        final Application context,
        final ClusterMarkerFactory clusterMarkerFactory,
        final MapFilterController mapFilterController,
        final FavoriteChargingPoints favoriteChargingPoints,
        final ChargingPointMonitor chargingPointMonitor,
        final ChargingSessionController chargingSessionManager
    ) {
        // ClusterMarkerFactory, FavoriteChargingPoints, ChargingPointMonitor and
        // ChargingSessionController are the types other providers here return, so those values
        // must exist before this call; a null renderer throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideMapController(
                context,
                clusterMarkerFactory,
                mapFilterController,
                favoriteChargingPoints,
                chargingPointMonitor,
                chargingSessionManager
            )
        );
    }

}
