/*
 * Binds util.Clock to a ServerClock built on AppConfig. The binding is unscoped, so each injection
 * creates a new ServerClock.
 */
package app.di2

import app.clock.ServerClock
import app.config.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import util.Clock

@Module
@InstallIn(value = [SingletonComponent::class])
object ClockModule {

    @Provides
    fun provideClock(config: AppConfig): Clock = ServerClock(config)

}
