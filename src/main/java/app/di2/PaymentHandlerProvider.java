/*
 * Supplies the SessionRepository that appModule.provideSessionRepository builds from AppConfig; a
 * null repository throws NullPointerException instead of being returned.
 */
package app.di2;

import app.session2.SessionRepository;
import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentHandlerProvider implements Factory {

    public static SessionRepository providePaymentHandler(final AppModule appModule, final AppConfig appConfig) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSessionRepository(appConfig));
    }
}
