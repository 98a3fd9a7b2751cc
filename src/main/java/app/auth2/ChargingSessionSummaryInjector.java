/*
 * Declares the one inject method a Dagger component implements to fill a
 * ChargingSessionSummaryActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.ChargingSessionSummaryActivity;

public interface ChargingSessionSummaryInjector {
    void inject(ChargingSessionSummaryActivity activity);
}
