/*
 * Returns the BackendClient that appModule.provideBadgeController creates from the ChargingApi;
 * TransactionProvider takes a BackendClient, and a null result throws NullPointerException.
 */
package app.di2;

import app.charging.BackendClient;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocationProvider implements Factory {

    public static BackendClient provideLocation(final AppModule appModule, final ChargingApi chargingApi) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideBadgeController(chargingApi)
        );
    }
}
