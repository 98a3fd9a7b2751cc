/*
 * Keeps a live stream of device locations and passes each new fix to UserController. The fused
 * location client sends results to a single callback, which stores the latest fix in the
 * observable live value and forwards it. Updates are requested when the live value becomes active
 * and removed when it becomes inactive. They are also removed when the whole process goes to the
 * background and may be restarted when it returns. Every path goes through requestUpdates and
 * removeUpdates, and each request first removes the callback.
 */
package com.eltetix.laadpalen.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import com.eltetix.laadpalen.location.LocationPriority;
import com.eltetix.laadpalen.location.ObservableLiveValue;
import com.eltetix.laadpalen.util.AppLog;
import com.eltetix.laadpalen.util.PermissionUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocationController {

    /**
     * Application context, used here only for the permission check before requesting updates.
     */
    private final Context context;
    private final UserController userController;
    private final FusedLocationProviderClient fusedLocationClient;
    /**
     * One callback instance for the object's whole life, because removeLocationUpdates must be
     * given the same object that was registered.
     */
    private final LocationCallback locationCallback;
    private final ObservableLiveValue<Location> locationData;

    @Inject
    public LocationController(Context applicationContext, UserController userController) {
        this.context = applicationContext;
        this.userController = userController;

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext);
        // The callback reads locationData, which is assigned a few statements later. This works
        // because no updates are requested until observeLifecycle runs, and that happens after the
        // assignment.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Guards against a null result before reading the last location from it.
                if (locationResult != null) {
                    Location lastLocation = locationResult.getLastLocation();
                    AppLog.INSTANCE.log("onLocationResult " + lastLocation);
                    locationData.n(lastLocation);

                    // The fix is stored first and then forwarded, so the stored value is already
                    // current when UserController receives it.
                    forwardLocation(lastLocation);
                }
            }
        };
        locationData = new ObservableLiveValue<>();

        // Must run after locationData is created, because it installs the listener on it.
        observeLifecycle();
    }

    private void forwardLocation(Location location) {
        userController.updateLocation(location);
    }

    private void observeLifecycle() {
        locationData.setListener(new ObservableLiveValue.Listener() {

            @Override
            public void onInactive() {
                removeUpdates();
            }

            @Override
            public void onActive() {
                requestUpdates();
            }
        });

        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onMoveToBackground() {
                AppLog.INSTANCE.log("App: onMoveToBackground");
                // In the background, updates stop even if the live value still has observers.
                removeUpdates();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onMoveToForeground() {
                AppLog.INSTANCE.log("App: onMoveToForeground");
                // Restarting on foreground depends on this check of the live value. If it fails,
                // onActive can still start updates later.
                if (locationData.g()) {
                    requestUpdates();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        // Removing first means repeated calls, such as onActive followed by a foreground event,
        // replace the registration instead of adding a second one.
        removeUpdates();

        // Without location permission, nothing is requested and updates stay off after the removal
        // above. This runtime check is what the MissingPermission suppression relies on.
        if (PermissionUtils.INSTANCE.hasLocationPermission(context)) {
            // A null looper makes the client deliver results on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(LocationPriority.HIGH_ACCURACY.toLocationRequest(), locationCallback, null);
        }
    }

    private void removeUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Returns null until the first fix has arrived.
     */
    public final Location getLastLocation() {
        return locationData.getValue();
    }

    /**
     * Observers of this LiveData decide when it is active, and so when location updates run.
     */
    public final LiveData<Location> getLocationLiveData() {
        return locationData;
    }
}
