/*
 * Dagger member-injection helper whose one static method stores the given AnalyticsTracker in the
 * analytics field of a MyStationsPriceOptimizedChargingActivity.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.MyStationsPriceOptimizedChargingActivity;

import dagger.MembersInjector;

public abstract class MyStationsPriceOptimizedChargingFieldInjector implements MembersInjector {
    public static void injectField(MyStationsPriceOptimizedChargingActivity instance, AnalyticsTracker service) {
        instance.analytics = service;
    }
}
