/*
 * Provides singleton-scoped network objects. These are a charging backend that wraps the Retrofit
 * API built from the Incharge configuration, and a host-override interceptor seeded from user
 * settings.
 */
package com.drarorio.network

import app.network.ApiConfiguration
import gk.BackendCipher
import javax.inject.Singleton
import app.session2.AuthenticationMonitor
import okhttp3.OkHttpClient
import api.client.ChargingApi
import api.client.UserConfig

open class RestMobileBackendModule() {

    @Singleton
    open fun provideBackendRepository(
            ninjaInchargeApiConfiguration: InchargeApiConfiguration,
            okHttpClient: OkHttpClient,
            backendCipher: BackendCipher,
            authenticationMonitor: AuthenticationMonitor
    ): ChargingApi {
        // The base URL here comes from the Incharge configuration, not from the ApiConfiguration
        // passed to the interceptor below.
        val apiConfiguration = ninjaInchargeApiConfiguration.provideInchargeApiConfiguration()
        val api = NinjaTurtlesWebService(apiConfiguration,
                okHttpClient).create()
        // Callers receive the repository, which combines the raw API with the cipher and
        // authentication monitor.
        return RestMobileBackendRepository(
                api,
                backendCipher,
                authenticationMonitor)
    }

    @Singleton
    fun provideHostOverrideInterceptor(
            userConfig: UserConfig,
            apiConfiguration: ApiConfiguration
    ): HostOverrideInterceptor {

        val hostname = userConfig.getString(
                UserConfig.ConfigKey.OVERRIDING_INCHARGE_API_ADDRESS)
        val result = HostOverrideInterceptor(apiConfiguration)
        // Only a non-empty stored address sets the hostname; an empty setting leaves it untouched.
        if (hostname.isNotEmpty()) {
            result.hostname = hostname
        }
        return result
    }
}
