/*
 * Passes a Context through appModule.provideContext and returns the result, rejecting null with a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextProvider implements Factory {

    public static Context provideContext(final AppModule appModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideContext(context));
    }
}
