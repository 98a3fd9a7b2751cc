/*
 * Declares the one inject method a Dagger component implements to fill a ChargingSessionActivity.
 */
package app.charging.details;

import com.eltetix.laadpalen.chargingsession.ChargingSessionActivity;

public interface ChargingSessionInjector {
    void inject(ChargingSessionActivity activity);
}
