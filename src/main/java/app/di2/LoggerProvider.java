/*
 * Produces a Clock from AppConfig through the ClockModule.INSTANCE singleton; a null result throws
 * NullPointerException, so consumers always get a Clock.
 */
package app.di2;

import util.Clock;
import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoggerProvider implements Factory {

    public static Clock provideLogger(final AppConfig appConfig) {
        return Preconditions.checkNotNullFromProvides(
            ClockModule.INSTANCE.provideClock(
                appConfig
            )
        );
    }
}
