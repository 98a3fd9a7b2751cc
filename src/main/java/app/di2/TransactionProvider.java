/*
 * Builds a ChargingSelectionViewModel through appModule.provideLocationController from the
 * Context, ChargingApi, ChargingPreferences, FavoriteChargingPoints, ChargingPointMonitor and
 * BackendClient.
 */
package app.di2;

import android.content.Context;

import app.charging.BackendClient;
import app.charging.ChargingSelectionViewModel;
import app.charging.ChargingPointMonitor;
import app.charging.FavoriteChargingPoints;
import api.client.ChargingApi;
import api.client.ChargingPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TransactionProvider implements Factory {

    public static ChargingSelectionViewModel provideTransaction(
        final AppModule appModule,
        final Context context,
        final ChargingApi chargingApi,
        final ChargingPreferences chargingPreferences,
        final FavoriteChargingPoints favoriteChargingPoints,
        final ChargingPointMonitor chargingPointMonitor,
        final BackendClient backendClient
    ) {
        // FavoriteChargingPoints, ChargingPointMonitor and BackendClient are the types that
        // PricingProvider, ServiceBundleProvider and LocationProvider return, so those values are
        // needed first; all six are passed in order, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideLocationController(
                context,
                chargingApi,
                chargingPreferences,
                favoriteChargingPoints,
                chargingPointMonitor,
                backendClient
            )
        );
    }

}
