/*
 * Opens the app database through AppDatabase.create with the application context. @Singleton keeps
 * one database object per process, shared by every injection site.
 */
package app.di2

import android.content.Context
import com.drarorio.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
object DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context) = AppDatabase.create(context)

}
