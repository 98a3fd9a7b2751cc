/*
 * Obtains the AppDatabase for a Context from the DatabaseModule.INSTANCE singleton rather than
 * from a passed-in module; a null database throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import com.drarorio.database.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DatabaseProvider implements Factory {

    public static AppDatabase provideDatabase(final Context context) {
        return Preconditions.checkNotNullFromProvides(
            DatabaseModule.INSTANCE.provideDatabase(context)
        );
    }
}
