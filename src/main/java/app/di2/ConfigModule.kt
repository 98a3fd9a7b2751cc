/*
 * Supplies two unscoped, build-dependent values. The first is a FeatureFlag from
 * BuildConfig.DEBUG, which NetworkModule checks before adding its extra interceptors. The second
 * is the incharge API configuration, derived from the AppBuildType that AppModule provides.
 */
package app.di2

import com.drarorio.domain.AppBuildType
import com.drarorio.network.InchargeApiConfiguration
import com.drarorio.network.NinjaInchargeApiConfiguration
import com.eltetix.laadpalen.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {

    @Provides
    fun provideNetworkConfig() = FeatureFlag(
        BuildConfig.DEBUG,
    )

    @Provides
    fun provideInchargeApiConfiguration(buildType: AppBuildType): InchargeApiConfiguration = NinjaInchargeApiConfiguration(buildType)

}
