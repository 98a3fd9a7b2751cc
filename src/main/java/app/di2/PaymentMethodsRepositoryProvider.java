/*
 * Creates the PaymentMethodsRepository from AppConfig and Gson through
 * appModule.providePaymentMethodsRepository.
 */
package app.di2;

import com.google.gson.Gson;
import com.eltetix.laadpalen.storage.PaymentMethodsRepository;

import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentMethodsRepositoryProvider implements Factory {

    public static PaymentMethodsRepository providePaymentMethodsRepository(
        final AppModule appModule,
        final AppConfig appConfig,
        final Gson gson
    ) {
        // Both inputs pass through unchanged; the null check throws NullPointerException if the
        // module returns no repository.
        return Preconditions.checkNotNullFromProvides(
            appModule.providePaymentMethodsRepository(
                appConfig,
                gson
            )
        );
    }

}
