/*
 * Returns the FirebaseRemoteConfig from the RemoteConfigModule.INSTANCE singleton, so no module
 * argument is needed; a null result throws NullPointerException.
 */
package app.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProvider implements Factory {

    public static FirebaseRemoteConfig provideConfig() {
        return Preconditions.checkNotNullFromProvides(
            RemoteConfigModule.INSTANCE.provideRemoteConfig()
        );
    }
}
