/*
 * Creates the NinjaTurtlesWebService from the AppBuildType, UserConfig, ChargingPreferences and
 * the OkHttpClient by calling networkModule.provideWebService.
 */
package app.di2;

import com.drarorio.domain.AppBuildType;
import com.drarorio.network.NinjaTurtlesWebService;

import api.client.ChargingPreferences;
import api.client.UserConfig;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebServiceProvider implements Factory {

    public static NinjaTurtlesWebService provideWebService(
        final NetworkModule networkModule,
        final AppBuildType appBuildType,
        final UserConfig userConfig,
        final ChargingPreferences chargingPreferences,
        final OkHttpClient okHttpClient
    ) {
        // HttpClientProvider returns the OkHttpClient type taken here and ApiServiceProvider
        // consumes the result, which gives the chain client, then web service, then API; a null
        // service throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            networkModule.provideWebService(
                appBuildType,
                userConfig,
                chargingPreferences,
                okHttpClient
            )
        );
    }
}
