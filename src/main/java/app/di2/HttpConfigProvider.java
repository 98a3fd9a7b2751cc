/*
 * Creates the UserConfig for a Context through appModule.provideUserConfig; a null result is
 * turned into a NullPointerException.
 */
package app.di2;

import android.content.Context;

import api.client.UserConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HttpConfigProvider implements Factory {

    public static UserConfig provideHttpConfig(final AppModule appModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideUserConfig(context));
    }
}
