/*
 * Builds a ChargingPreferences from UserConfig and Gson by delegating to
 * appModule.provideLocalUserRepository.
 */
package app.di2;

import com.google.gson.Gson;

import api.client.ChargingPreferences;
import api.client.UserConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiKeyProvider implements Factory {

    public static ChargingPreferences provideApiKey(
        final AppModule appModule,
        final UserConfig userConfig,
        final Gson gson
    ) {
        // checkNotNullFromProvides hands the value back unchanged, or throws NullPointerException
        // if the module returned null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideLocalUserRepository(
                userConfig,
                gson
            )
        );
    }
}
