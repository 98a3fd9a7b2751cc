/*
 * Returns the FeatureFlag that configModule.provideNetworkConfig produces, which
 * HttpClientProvider takes as input; a null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeatureFlagProvider implements Factory {

    public static FeatureFlag provideFeatureFlag(
        final ConfigModule configModule
    ) {
        return Preconditions.checkNotNullFromProvides(
            configModule.provideNetworkConfig()
        );
    }
}
