/*
 * Builds the HTTP stack. AppBuildType selects an ApiConfiguration, and an OkHttpClient is
 * assembled with a fixed interceptor chain. Both go into NinjaTurtlesWebService, whose create()
 * produces NinjaTurtlesApi. Only that API is @Singleton; the client and the web service are
 * @Reusable and may be rebuilt.
 */
package app.di2

import android.app.Application
import app.net.ContextInterceptor
import app.network.ApiConfiguration
import app.network.ApiKeyHeaderInterceptor
import app.network.ApkIntegrityInterceptor
import app.network.AuthHeaderInterceptor
import app.network.ErrorLoggingInterceptor
import app.network.HeaderInterceptor
import app.session.TokenStore
import com.drarorio.domain.AppBuildType
import com.drarorio.network.HostOverrideInterceptor
import com.drarorio.network.NinjaTurtlesApi
import com.drarorio.network.NinjaTurtlesWebService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import api.client.ChargingPreferences
import api.client.UserConfig

@Module
@InstallIn(SingletonComponent::class)
open class NetworkModule {

    @Provides
    @Singleton
    fun provideNinjaTurtlesApi(inchargeWebService: NinjaTurtlesWebService): NinjaTurtlesApi = inchargeWebService.create()

    @Provides
    @Reusable
    fun provideEnvironment(appBuildType: AppBuildType): ApiConfiguration = when (appBuildType) {
        AppBuildType.PRODUCTION -> ApiConfiguration.PRODUCTION
        AppBuildType.ACCEPTANCE -> ApiConfiguration.ACCEPTANCE
    }

    @Provides
    @Reusable
    fun provideOkHttpClient(
        application: Application,
        userPreferencesRepository: TokenStore,
        hostOverrideInterceptor: HostOverrideInterceptor,
        networkConfig: FeatureFlag,
        loggingInterceptor: ErrorLoggingInterceptor,
        safeApiInterceptor: ApkIntegrityInterceptor,
    ) = OkHttpClient.Builder().apply {
        // Each timeout is 30 seconds. callTimeout bounds the whole call, including redirects, so a
        // response that keeps trickling in still fails after 30 seconds overall.
        readTimeout(30L, TimeUnit.SECONDS)
        connectTimeout(30L, TimeUnit.SECONDS)
        callTimeout(30L, TimeUnit.SECONDS)
        followRedirects(true)
        // OkHttp runs application interceptors in the order they are added. The integrity and
        // error-logging interceptors therefore see each request first and each response last, and
        // the auth header is set after the host override.
        addInterceptor(safeApiInterceptor)
        addInterceptor(loggingInterceptor)
        addInterceptor(HeaderInterceptor())
        addInterceptor(hostOverrideInterceptor)
        addInterceptor(ApiKeyHeaderInterceptor())
        addInterceptor(AuthHeaderInterceptor(userPreferencesRepository))
        // ContextInterceptor and body-level logging are appended only when the flag is on. Because
        // they come last, the logged request already carries every header added above.
        if (networkConfig.enabled) {
            addInterceptor(ContextInterceptor(application))
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }

    }.build()

    /**
     * Calls provideEnvironment directly instead of injecting ApiConfiguration, so the web service
     * and that binding always derive from the same AppBuildType.
     */
    @Provides
    @Reusable
    fun provideWebService(
        appBuildType: AppBuildType,
        @Suppress("UNUSED_PARAMETER") userConfig: UserConfig,
        @Suppress("UNUSED_PARAMETER") userRepository: ChargingPreferences,
        okHttpClient: OkHttpClient,
    ): NinjaTurtlesWebService = NinjaTurtlesWebService(
        configuration = provideEnvironment(appBuildType),
        okHttpClient = okHttpClient,
    )

}
