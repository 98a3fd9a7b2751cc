/*
 * Produces the ActiveSessionsViewModel from the ChargingApi, LocationRepository and TokenStore
 * through appModule.provideReactiveChargingSessionController.
 */
package app.di2;

import app.charging.ActiveSessionsViewModel;
import api.client.ChargingApi;
import app.charging2.LocationRepository;
import app.session.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncProvider implements Factory {

    public static ActiveSessionsViewModel provideSync(
        final AppModule appModule,
        final ChargingApi chargingApi,
        final LocationRepository locationRepository,
        final TokenStore tokenStore
    ) {
        // Arguments pass through unchanged; ReservationProvider takes this view model, and a null
        // result throws NullPointerException before it is needed there.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideReactiveChargingSessionController(
                chargingApi,
                locationRepository,
                tokenStore
            )
        );
    }

}
