/*
 * Produces FavoriteChargingPoints from the local charging points repository, the favorite
 * repository and the ChargingApi by calling appModule.provideFavoritesController.
 */
package app.di2;

import app.charging.FavoriteChargingPoints;
import app.charging2.FavoriteRepository;
import app.charging2.LocalChargingPointsRepository;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PricingProvider implements Factory {

    public static FavoriteChargingPoints providePricing(
        final AppModule appModule,
        final LocalChargingPointsRepository locationRepository,
        final FavoriteRepository favoriteSource,
        final ChargingApi chargingApi
    ) {
        // The three inputs are forwarded in order; CheckoutProvider and TransactionProvider take
        // the result, so a null value throws here instead.
        return Preconditions.checkNotNullFromProvides(
            appModule.provideFavoritesController(
                locationRepository,
                favoriteSource,
                chargingApi
            )
        );
    }
}
