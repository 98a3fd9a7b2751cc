/*
 * Supplies SharedPreferences by having AppModule.INSTANCE build them for a context, throwing
 * instead of handing back a null result.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesProvider implements Factory {
  public static SharedPreferences getSharedPreferences(Context context) {
    return (SharedPreferences) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(context));
  }
}
