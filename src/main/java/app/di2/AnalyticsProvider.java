/*
 * Obtains a Google Analytics Tracker for the given Application from
 * analyticsModule.provideTracker, and throws NullPointerException instead of returning null.
 */
package app.di2;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsProvider implements Factory {

    public static Tracker provideAnalytics(final AnalyticsModule analyticsModule, final Application context) {
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideTracker(context));
    }

}
