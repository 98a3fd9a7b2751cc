/*
 * Creates a ChargePlanService from the ChargingApi through
 * appModule.provideChargingPointsController, and throws NullPointerException if that module method
 * returns null.
 */
package app.di2;

import app.charging.ChargePlanService;
import api.client.ChargingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CardProvider implements Factory {

    public static ChargePlanService provideCard(final AppModule appModule, final ChargingApi chargingApi) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideChargingPointsController(chargingApi)
        );
    }
}
