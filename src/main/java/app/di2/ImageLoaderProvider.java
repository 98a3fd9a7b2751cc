/*
 * Returns a ChargingSessionScheduler that appModule.provideInchargeJobScheduler builds from the
 * Context; the null check throws NullPointerException rather than returning null.
 */
package app.di2;

import android.content.Context;

import app.scheduling.ChargingSessionScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ImageLoaderProvider implements Factory {

    public static ChargingSessionScheduler provideImageLoader(final AppModule appModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideInchargeJobScheduler(context)
        );
    }
}
