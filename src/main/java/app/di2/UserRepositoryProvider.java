/*
 * Creates the UserRepository from AppConfig and Gson through appModule.provideUserRepository.
 */
package app.di2;

import com.google.gson.Gson;
import com.eltetix.laadpalen.storage.UserRepository;

import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserRepositoryProvider implements Factory {

    public static UserRepository provideUserRepository(
        final AppModule appModule,
        final AppConfig appConfig,
        final Gson gson
    ) {
        // UserSessionProvider and VehicleProvider take this repository; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideUserRepository(
                appConfig,
                gson
            )
        );
    }
}
