/*
 * Builds the MoneyAuthorizationManager from the ChargingApi and the settings repository through
 * appModule.provideInchargeSettingsController.
 */
package app.di2;

import app.charging.MoneyAuthorizationManager;
import api.client.ChargingApi;
import com.eltetix.laadpalen.storage.InchargeSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChargerProvider implements Factory {

    public static MoneyAuthorizationManager provideCharger(
        final AppModule appModule,
        final ChargingApi chargingApi,
        final InchargeSettingsRepository inchargeSettingsRepository
    ) {
        // Both inputs are passed through unchanged; the null check makes a missing value fail
        // here, at creation, rather than later at first use.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideInchargeSettingsController(
                chargingApi,
                inchargeSettingsRepository
            )
        );
    }
}
