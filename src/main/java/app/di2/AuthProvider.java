/*
 * Returns the VersionChecker that appModule.provideAccountController creates from the ChargingApi;
 * the null check throws NullPointerException instead of returning null.
 */
package app.di2;

import app.charging.VersionChecker;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthProvider implements Factory {

    public static VersionChecker provideAuth(
        final AppModule appModule,
        final ChargingApi chargingApi
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideAccountController(chargingApi)
        );
    }
}
