/*
 * Supplies a PriceOptimizedChargingService that appModule.provideNotificationsController creates
 * from the ChargingApi; Preconditions turns a null result into a NullPointerException.
 */
package app.di2;

import app.charging.PriceOptimizedChargingService;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChargingSessionProvider implements Factory {

    public static PriceOptimizedChargingService provideChargingSession(
        final AppModule appModule,
        final ChargingApi chargingApi
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideNotificationsController(chargingApi)
        );
    }
}
