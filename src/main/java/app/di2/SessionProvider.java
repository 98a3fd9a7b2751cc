/*
 * Returns the AutostartManager that appModule.provideFeedbackController creates from the
 * ChargingApi; the null check raises NullPointerException instead of returning null.
 */
package app.di2;

import app.charging.AutostartManager;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProvider implements Factory {

    public static AutostartManager provideSession(
        final AppModule appModule,
        final ChargingApi chargingApi
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideFeedbackController(chargingApi)
        );
    }
}
