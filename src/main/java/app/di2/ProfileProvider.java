/*
 * Builds a ChargingFilterController from ChargingPreferences through
 * appModule.provideLocalUserController; ApiKeyProvider returns the ChargingPreferences type, and a
 * null result throws NullPointerException.
 */
package app.di2;

import app.charging.ChargingFilterController;
import api.client.ChargingPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileProvider implements Factory {

    public static ChargingFilterController provideProfile(
        final AppModule appModule,
        final ChargingPreferences chargingPreferences
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideLocalUserController(
                chargingPreferences
            )
        );
    }
}
