/*
 * Supplies a HostOverrideInterceptor by handing the current UserConfig and ApiConfiguration to
 * RestMobileBackendModule.provideHostOverrideInterceptor. get() resolves both providers on every
 * call and stores no result, so each call gets whatever the module returns for those values. The
 * static method checks that result, so a null return fails with NullPointerException instead of
 * entering the graph.
 */
package com.drarorio.network;

import app.network.ApiConfiguration;

import api.client.UserConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestMobileBackendModule_ProvideHostOverrideInterceptorFactory implements Factory<HostOverrideInterceptor> {
    private final Provider<ApiConfiguration> configurationProvider;
    private final RestMobileBackendModule module;
    private final Provider<UserConfig> userConfigProvider;

    public RestMobileBackendModule_ProvideHostOverrideInterceptorFactory(RestMobileBackendModule restMobileBackendModule, Provider<UserConfig> userConfigProvider, Provider<ApiConfiguration> configurationProvider) {
        this.module = restMobileBackendModule;
        this.userConfigProvider = userConfigProvider;
        this.configurationProvider = configurationProvider;
    }

    public static RestMobileBackendModule_ProvideHostOverrideInterceptorFactory create(RestMobileBackendModule restMobileBackendModule, Provider<UserConfig> userConfigProvider, Provider<ApiConfiguration> configurationProvider) {
        return new RestMobileBackendModule_ProvideHostOverrideInterceptorFactory(restMobileBackendModule, userConfigProvider, configurationProvider);
    }

    public static HostOverrideInterceptor provideHostOverrideInterceptor(RestMobileBackendModule restMobileBackendModule, UserConfig userConfig, ApiConfiguration apiConfiguration) {
        return (HostOverrideInterceptor) Preconditions.checkNotNullFromProvides(restMobileBackendModule.provideHostOverrideInterceptor(userConfig, apiConfiguration));
    }

    @Override // dagger.internal.Factory
    public HostOverrideInterceptor get() {
        // User config is resolved before the API configuration, matching the module method's
        // parameter order.
        return provideHostOverrideInterceptor(this.module, this.userConfigProvider.get(), this.configurationProvider.get());
    }
}
