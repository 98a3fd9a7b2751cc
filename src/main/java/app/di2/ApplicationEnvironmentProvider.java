/*
 * Supplies the ClusterMarkerFactory that appModule.provideMarkersBitmapProvider builds from the
 * Application context, and throws NullPointerException if the module yields null.
 */
package app.di2;

import android.app.Application;

import app.ui.ClusterMarkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationEnvironmentProvider implements Factory {

    public static ClusterMarkerFactory provideEnvironment(
        final AppModule appModule,
        final Application context
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideMarkersBitmapProvider(context)
        );
    }
}
