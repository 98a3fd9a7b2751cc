/*
 * Obtains the ApiConfiguration for an AppBuildType, such as the one BuildTypeProvider returns,
 * through networkModule.provideEnvironment; a null result throws NullPointerException.
 */
package app.di2;

import com.drarorio.domain.AppBuildType;

import app.network.ApiConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientConfigProvider implements Factory {


    public static ApiConfiguration provideClientConfig(final NetworkModule networkModule, final AppBuildType appBuildType) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideEnvironment(
            appBuildType
        ));
    }
}
