/*
 * Declares the one inject method a Dagger component implements to fill a
 * ChargingSessionDetailsActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.ChargingSessionDetailsActivity;

public interface ChargingSessionDetailsInjector {
    void inject(ChargingSessionDetailsActivity activity);
}
