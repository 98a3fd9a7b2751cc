package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the fused location entry point of play-services-location, whose clients need Google
 * Play services on the device: the fused client gives the position a run or a test sets
 * (StandInFusedLocationClient.setLocation), and the settings check finds location turned on.
 */
public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return StandInFusedLocationClient.INSTANCE;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return StandInFusedLocationClient.INSTANCE;
    }

    public static SettingsClient getSettingsClient(Context context) {
        return StandInFusedLocationClient.SETTINGS;
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return StandInFusedLocationClient.SETTINGS;
    }
}
