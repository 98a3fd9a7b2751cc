/*
 * Wires a LocalPaymentMethodManager through appModule.providePaymentController from the
 * ChargingApi, the payment methods repository, the session repository, the device registrar, the
 * authentication monitor and AppConfig.
 */
package app.di2;

import com.eltetix.laadpalen.storage.PaymentMethodsRepository;

import api.client.ChargingApi;
import app.charging.DeviceRegistrar;
import app.charging.LocalPaymentMethodManager;
import app.session2.AuthenticationMonitor;
import app.session2.SessionRepository;
import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentFlowProvider implements Factory {

    public static LocalPaymentMethodManager providePaymentFlow(
        final AppModule appModule,
        final ChargingApi chargingApi,
        final PaymentMethodsRepository paymentMethodsRepository,
        final SessionRepository sessionRepository,
        final DeviceRegistrar deviceRegistrar,
        final AuthenticationMonitor authenticationMonitor,
        final AppConfig appConfig
    ) {
        // The six inputs pass through unchanged and in order; SessionRepository,
        // PaymentMethodsRepository and DeviceRegistrar are types that sibling providers return,
        // and a null manager throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.providePaymentController(
                chargingApi,
                paymentMethodsRepository,
                sessionRepository,
                deviceRegistrar,
                authenticationMonitor,
                appConfig
            )
        );
    }

}
