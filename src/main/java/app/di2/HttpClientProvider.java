/*
 * Builds the OkHttpClient through networkModule.provideOkHttpClient from the Application, the
 * token store, the FeatureFlag and the host override, error logging and APK integrity
 * interceptors.
 */
package app.di2;

import android.app.Application;

import com.drarorio.network.HostOverrideInterceptor;

import app.network.ApkIntegrityInterceptor;
import app.network.ErrorLoggingInterceptor;
import app.session.TokenStore;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HttpClientProvider implements Factory {

    public static OkHttpClient provideHttpClient(
        final NetworkModule networkModule,
        final Application context,
        final TokenStore tokenStore,
        final HostOverrideInterceptor hostOverrideInterceptor,
        final FeatureFlag featureFlag,
        final ErrorLoggingInterceptor errorLoggingInterceptor,
        final ApkIntegrityInterceptor apkIntegrityInterceptor
    ) {
        // Every argument is passed in the same order; WebServiceProvider takes the resulting
        // client, so a null result throws NullPointerException before any web service is created.
        return Preconditions.checkNotNullFromProvides(
            networkModule.provideOkHttpClient(
                context,
                tokenStore,
                hostOverrideInterceptor,
                featureFlag,
                errorLoggingInterceptor,
                apkIntegrityInterceptor
            )
        );
    }
}
