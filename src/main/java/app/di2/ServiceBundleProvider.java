/*
 * Creates the ChargingPointMonitor through appModule.provideMonitoredChargingPointsController from
 * the local charging points repository, ChargingApi, session scheduler, ChargingPreferences and
 * Clock.
 */
package app.di2;

import app.charging.ChargingPointMonitor;
import app.charging2.LocalChargingPointsRepository;
import app.scheduling.ChargingSessionScheduler;
import api.client.ChargingApi;
import api.client.ChargingPreferences;
import util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceBundleProvider implements Factory {

    public static ChargingPointMonitor provideServiceBundle(
        final AppModule appModule,
        final LocalChargingPointsRepository localChargingPointsRepository,
        final ChargingApi chargingApi,
        final ChargingSessionScheduler chargingSessionScheduler,
        final ChargingPreferences chargingPreferences,
        final Clock clock
    ) {
        // The five inputs are forwarded in order; CheckoutProvider and TransactionProvider both
        // take the resulting monitor, so a null result throws NullPointerException here rather
        // than downstream.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideMonitoredChargingPointsController(
                localChargingPointsRepository,
                chargingApi,
                chargingSessionScheduler,
                chargingPreferences,
                clock
            )
        );
    }
}
