/*
 * Builds a FaqController from the NinjaTurtlesApi, AppConfig and Context through
 * appModule.provideFaqController.
 */
package app.di2;

import android.content.Context;

import com.drarorio.network.NinjaTurtlesApi;
import com.eltetix.laadpalen.controller.FaqController;

import app.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FaqControllerProvider implements Factory {

    public static FaqController provideFaqController(
        final AppModule appModule,
        final NinjaTurtlesApi ninjaTurtlesApi,
        final AppConfig appConfig,
        final Context context
    ) {
        // ApiServiceProvider and PreferencesProvider return the NinjaTurtlesApi and AppConfig
        // types taken here; a null controller throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideFaqController(
                ninjaTurtlesApi,
                appConfig,
                context
            )
        );
    }

}
