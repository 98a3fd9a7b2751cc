/*
 * Builds the InchargeSettingsRepository from AppConfig and Gson using
 * appModule.provideInchargeSettingsRepository.
 */
package app.di2;

import com.google.gson.Gson;
import com.eltetix.laadpalen.storage.InchargeSettingsRepository;

import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsRepositoryProvider implements Factory {

    public static InchargeSettingsRepository provideSettingsRepository(
        final AppModule appModule,
        final AppConfig appConfig,
        final Gson gson
    ) {
        // ChargerProvider takes this repository as input; if the module returns null,
        // NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideInchargeSettingsRepository(
                appConfig,
                gson
            )
        );
    }
}
