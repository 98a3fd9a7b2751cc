/*
 * Builds the AppConfig for a Context through appModule.provideConfig; several other providers here
 * take this AppConfig, and a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesProvider implements Factory {

    public static AppConfig providePreferences(final AppModule appModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideConfig(context));
    }
}
