package app.di2;

import app.config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProvider implements Factory {

    /**
     * Takes no inputs and uses the shared RemoteConfigModule instance.
     */
    public static RemoteConfig provideConfig() {
        return Preconditions.checkNotNullFromProvides(
            RemoteConfigModule.INSTANCE.provideRemoteConfig()
        );
    }
}
