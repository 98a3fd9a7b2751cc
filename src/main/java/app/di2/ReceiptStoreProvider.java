/*
 * Produces a SessionAction by forwarding the Context, SessionRepository, LocalPaymentMethodManager
 * and DeviceRegistrar to appModule.provideSessionController.
 */
package app.di2;

import android.content.Context;

import app.charging.DeviceRegistrar;
import app.charging.LocalPaymentMethodManager;
import app.session2.SessionRepository;
import app.sessions.SessionAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReceiptStoreProvider implements Factory {

    public static SessionAction provideReceiptStore(
        final AppModule appModule,
        final Context context,
        final SessionRepository sessionRepository,
        final LocalPaymentMethodManager localPaymentMethodManager,
        final DeviceRegistrar deviceRegistrar
    ) {
        // LocalPaymentMethodManager itself needs a SessionRepository and a DeviceRegistrar, so
        // those must exist before this runs; a null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideSessionController(
                context,
                sessionRepository,
                localPaymentMethodManager,
                deviceRegistrar
            )
        );
    }
}
