/*
 * Exposes a static factory that asks AppModule.INSTANCE for an ApiService built from the given
 * context and throws rather than return null.
 */
package app.di;

import android.content.Context;

import app.storage.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiServiceProvider implements Factory {
  public static ApiService getApiService(Context context) {
    return (ApiService) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(context));
  }
}
