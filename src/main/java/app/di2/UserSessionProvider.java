/*
 * Builds the DeviceRegistrar through appModule.provideUserController from the Application,
 * ChargingApi, UserRepository, TokenStore, AnalyticsTracker, Clock and SessionRepository.
 */
package app.di2;

import android.app.Application;

import com.eltetix.laadpalen.storage.UserRepository;

import api.client.ChargingApi;
import app.analytics.AnalyticsTracker;
import app.charging.DeviceRegistrar;
import app.session.TokenStore;
import app.session2.SessionRepository;
import util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserSessionProvider implements Factory {

    public static DeviceRegistrar provideUserSession(
        final AppModule appModule,
        final Application context,
        final ChargingApi chargingApi,
        final UserRepository userRepository,
        final TokenStore tokenStore,
        final AnalyticsTracker analyticsTracker,
        final Clock clock,
        final SessionRepository sessionRepository
    ) {
        // The seven inputs pass through unchanged and in order; the DeviceRegistrar is an input to
        // PaymentFlowProvider and ReceiptStoreProvider, so it must exist before them, and a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideUserController(
                context,
                chargingApi,
                userRepository,
                tokenStore,
                analyticsTracker,
                clock,
                sessionRepository
            )
        );
    }
}
