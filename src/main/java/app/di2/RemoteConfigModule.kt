/*
 * Provides the default Firebase Remote Config instance once per process and asks for a 30-second
 * minimum fetch interval. setConfigSettingsAsync returns a Task that is not awaited here.
 */
package app.di2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
object RemoteConfigModule {

    @Provides
    @Singleton
    fun provideRemoteConfig() = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(30L)
            .build())
    }
}
