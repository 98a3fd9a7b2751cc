/*
 * Produces a RadiusPreference from ChargingPreferences through
 * appModule.provideUserPreferencesController, and turns a null result into a NullPointerException
 * instead of returning it.
 */
package app.di2;

import app.charging.RadiusPreference;
import api.client.ChargingPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletProvider implements Factory {

    public static RadiusPreference provideWallet(final AppModule appModule, final ChargingPreferences chargingPreferences) {
        return Preconditions.checkNotNullFromProvides(appModule.provideUserPreferencesController(chargingPreferences));
    }
}
