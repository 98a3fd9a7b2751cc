/*
 * Hilt module in the singleton component that builds two analytics objects from the Application:
 * an AnalyticsTracker around the Firebase Analytics instance, and a Google Analytics tracker made
 * by newTracker with ThemeIds.defaultTheme.
 */
package app.di2

import android.app.Application
import app.analytics.AnalyticsTracker
import app.core.ThemeIds
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
open class AnalyticsModule {

    @Provides
    @Singleton
    open fun provideAnalytics(application: Application) = AnalyticsTracker(FirebaseAnalytics.getInstance(application))

    @Provides
    @Singleton
    open fun provideTracker(application: Application) = GoogleAnalytics.getInstance(application).newTracker(ThemeIds.defaultTheme)

}
