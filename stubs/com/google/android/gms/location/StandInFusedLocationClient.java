package com.google.android.gms.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the fused location provider (Google Play services can't run here): the device's
 * position is what setLocation was last given. Each registered callback or listener gets the
 * position at once when one is known, and again on every setLocation.
 */
public final class StandInFusedLocationClient implements FusedLocationProviderClient {

    static final StandInFusedLocationClient INSTANCE = new StandInFusedLocationClient();

    /** Location settings: always on. */
    static final SettingsClient SETTINGS = new SettingsClient() {
        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return Tasks.forResult(new LocationSettingsResponse(
                    new LocationSettingsResult(Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, false, true, true, false))));
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    };

    private final Map<Object, Executor> receivers = new LinkedHashMap<>();
    private Location location;

    private StandInFusedLocationClient() {
    }

    /** Sets the device's position and tells every registered receiver. */
    public static void setLocation(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        List<Map.Entry<Object, Executor>> receivers;
        synchronized (INSTANCE) {
            INSTANCE.location = location;
            receivers = new ArrayList<>(INSTANCE.receivers.entrySet());
        }
        for (Map.Entry<Object, Executor> receiver : receivers) {
            INSTANCE.deliver(receiver.getKey(), receiver.getValue(), location);
        }
    }

    /** Forgets the position and the receivers, for a fresh run. */
    public static synchronized void reset() {
        INSTANCE.location = null;
        INSTANCE.receivers.clear();
    }

    private void deliver(Object receiver, Executor executor, Location location) {
        executor.execute(() -> {
            if (receiver instanceof LocationCallback) {
                ((LocationCallback) receiver).onLocationResult(LocationResult.create(Collections.singletonList(location)));
            } else if (receiver instanceof LocationListener) {
                ((LocationListener) receiver).onLocationChanged(location);
            }
        });
    }

    private Task<Void> register(Object receiver, Executor executor) {
        Location known;
        synchronized (this) {
            receivers.put(receiver, executor);
            known = location;
        }
        if (known != null) {
            deliver(receiver, executor, known);
        }
        return Tasks.forResult(null);
    }

    private Task<Void> unregister(Object receiver) {
        synchronized (this) {
            receivers.remove(receiver);
        }
        return Tasks.forResult(null);
    }

    private static Executor on(Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return handler::post;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return register(callback, on(looper));
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return register(listener, on(looper));
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        return register(callback, executor);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        return register(listener, executor);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return unregister(callback);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return unregister(listener);
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override
    public synchronized Task<Location> getLastLocation() {
        return Tasks.forResult(location);
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return getLastLocation();
    }

    @Override
    public synchronized Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockLocation(Location mockLocation) {
        setLocation(mockLocation.getLatitude(), mockLocation.getLongitude());
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockMode(boolean mockMode) {
        return Tasks.forResult(null);
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return null;
    }
}
