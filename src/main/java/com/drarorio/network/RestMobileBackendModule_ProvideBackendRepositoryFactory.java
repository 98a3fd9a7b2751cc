/*
 * Supplies a ChargingApi to Dagger by delegating to
 * RestMobileBackendModule.provideBackendRepository. Each get() call pulls the API configuration,
 * OkHttpClient, BackendCipher and AuthenticationMonitor from their providers at that moment and
 * passes them in, so this class keeps no instance and any reuse is decided by the providers
 * themselves. The static provideBackendRepository runs the same path for callers that already hold
 * resolved values. It routes the module's result through Preconditions.checkNotNullFromProvides,
 * so a null from the module fails at once.
 */
package com.drarorio.network;

import gk.BackendCipher;

import app.session2.AuthenticationMonitor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.client.ChargingApi;

public final class RestMobileBackendModule_ProvideBackendRepositoryFactory implements Factory<ChargingApi> {
    private final Provider<AuthenticationMonitor> authenticationMonitorProvider;
    private final Provider<BackendCipher> backendCipherProvider;
    private final RestMobileBackendModule module;
    private final Provider<InchargeApiConfiguration> ninjaInchargeApiConfigurationProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RestMobileBackendModule_ProvideBackendRepositoryFactory(RestMobileBackendModule restMobileBackendModule, Provider<InchargeApiConfiguration> ninjaInchargeApiConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendCipher> backendCipherProvider, Provider<AuthenticationMonitor> authenticationMonitorProvider) {
        this.module             = restMobileBackendModule;
        this.ninjaInchargeApiConfigurationProvider = ninjaInchargeApiConfigurationProvider;
        this.okHttpClientProvider                  = okHttpClientProvider;
        this.backendCipherProvider                 = backendCipherProvider;
        this.authenticationMonitorProvider         = authenticationMonitorProvider;
    }

    /**
     * Static construction entry taking the same arguments, in the same order, as the constructor.
     */
    public static RestMobileBackendModule_ProvideBackendRepositoryFactory create(RestMobileBackendModule restMobileBackendModule, Provider<InchargeApiConfiguration> ninjaInchargeApiConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendCipher> backendCipherProvider, Provider<AuthenticationMonitor> authenticationMonitorProvider) {
        return new RestMobileBackendModule_ProvideBackendRepositoryFactory(restMobileBackendModule, ninjaInchargeApiConfigurationProvider, okHttpClientProvider, backendCipherProvider, authenticationMonitorProvider);
    }

    public static ChargingApi provideBackendRepository(RestMobileBackendModule restMobileBackendModule, InchargeApiConfiguration inchargeApiConfiguration, OkHttpClient okHttpClient, BackendCipher backendCipher, AuthenticationMonitor authenticationMonitor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // value returned from here is never null.
        return (ChargingApi) Preconditions.checkNotNullFromProvides(restMobileBackendModule.provideBackendRepository(inchargeApiConfiguration, okHttpClient, backendCipher, authenticationMonitor));
    }

    @Override // dagger.internal.Factory
    public ChargingApi get() {
        // Every provider is asked for a fresh value on each call, in the module method's parameter
        // order; nothing is cached between calls.
        return provideBackendRepository(this.module, this.ninjaInchargeApiConfigurationProvider.get(), this.okHttpClientProvider.get(), this.backendCipherProvider.get(), this.authenticationMonitorProvider.get());
    }
}
