/*
 * Builds a ReceiptDownloader from the Context and ChargingApi through
 * appModule.provideCurrentUserController and passes both unchanged; the null check turns a missing
 * result into a NullPointerException at creation time.
 */
package app.di2;

import android.content.Context;

import app.charging.ReceiptDownloader;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalStoreProvider implements Factory {

    public static ReceiptDownloader provideLocalStore(
        final AppModule appModule,
        final Context context,
        final ChargingApi chargingApi
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideCurrentUserController(
                context,
                chargingApi
            )
        );
    }
}
