/*
 * Provides AppNavigation built on the application context. Under @Reusable, Dagger may reuse the
 * instance but does not promise one shared object.
 */
package app.di2

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import navigation.AppNavigation

@Module
@InstallIn(value = [SingletonComponent::class])
object TelemetryModule {

    @Provides
    @Reusable
    fun provideTelemetry(@ApplicationContext context: Context) = AppNavigation(context)

}
