/*
 * Returns an AppNavigation built from the Context by TelemetryModule.INSTANCE.provideTelemetry, a
 * singleton module; a null result raises NullPointerException.
 */
package app.di2;

import android.content.Context;

import navigation.AppNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationProvider implements Factory {

    public static AppNavigation provideNotification(final Context context) {
        return Preconditions.checkNotNullFromProvides(
            TelemetryModule.INSTANCE.provideTelemetry(
                context
            )
        );
    }
}
