/*
 * Declares the one injection method a Dagger component implements to fill a
 * MyStationsPriceOptimizedChargingActivity instance.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.MyStationsPriceOptimizedChargingActivity;

public interface MyStationsPriceOptimizedChargingInjector {
    void injectMyStationsPriceOptimizedChargingActivity(MyStationsPriceOptimizedChargingActivity activity);
}
