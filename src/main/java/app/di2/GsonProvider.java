/*
 * Exposes the Gson instance built by appModule.provideGson; a null result raises
 * NullPointerException instead of being returned.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GsonProvider implements Factory {

    public static Gson provideGson(final AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideGson()
        );
    }
}
