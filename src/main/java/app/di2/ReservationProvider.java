/*
 * Assembles the ChargingSessionController through appModule.provideChargingSessionController from
 * the payment method manager, Clock, favorites repository, ChargingApi, session scheduler, session
 * poller and ActiveSessionsViewModel.
 */
package app.di2;

import app.charging.ActiveSessionsViewModel;
import app.charging.ChargingSessionController;
import app.charging.LocalPaymentMethodManager;
import app.charging2.FavoritesRepository;
import app.scheduling.ChargingSessionScheduler;
import app.sessions2.ChargingSessionPoller;
import api.client.ChargingApi;
import util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReservationProvider implements Factory {

    public static ChargingSessionController provideReservation(
        final AppModule appModule,
        final LocalPaymentMethodManager localPaymentMethodManager,
        final Clock clock,
        final FavoritesRepository favoritesRepository,
        final ChargingApi chargingApi,
        final ChargingSessionScheduler chargingSessionScheduler,
        final ChargingSessionPoller chargingSessionPoller,
        final ActiveSessionsViewModel activeSessionsViewModel
    ) {
        // All seven inputs pass through unchanged; ChargingSessionScheduler, Clock and
        // ActiveSessionsViewModel are the types that ImageLoaderProvider, LoggerProvider and
        // SyncProvider return. CheckoutProvider takes this controller, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideChargingSessionController(
                localPaymentMethodManager,
                clock,
                favoritesRepository,
                chargingApi,
                chargingSessionScheduler,
                chargingSessionPoller,
                activeSessionsViewModel
            )
        );
    }

}
