/*
 * Returns the AnalyticsTracker that analyticsModule.provideAnalytics builds from the Application,
 * so the value handed out is an analytics tracker; a null result throws NullPointerException.
 */
package app.di2;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BillingClientProvider implements Factory {

    public static AnalyticsTracker provideBillingClient(
        final AnalyticsModule analyticsModule,
        final Application context
    ) {
        return Preconditions.checkNotNullFromProvides(
            analyticsModule.provideAnalytics(context)
        );
    }
}
