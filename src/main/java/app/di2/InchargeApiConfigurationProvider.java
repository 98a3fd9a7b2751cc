/*
 * Picks the InchargeApiConfiguration through configModule.provideInchargeApiConfiguration, with
 * the AppBuildType as the only input, so the build type decides what is returned; a null result
 * throws NullPointerException.
 */
package app.di2;

import com.drarorio.domain.AppBuildType;
import com.drarorio.network.InchargeApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InchargeApiConfigurationProvider implements Factory {

    public static InchargeApiConfiguration provideApiConfiguration(
        final ConfigModule configModule,
        final AppBuildType appBuildType
    ) {
        return Preconditions.checkNotNullFromProvides(
            configModule.provideInchargeApiConfiguration(appBuildType)
        );
    }
}
