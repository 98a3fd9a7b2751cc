package geolocation

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.norratia.core.model.location.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

/**
 * The device position from the fused location provider. Without the location permission the flow
 * emits null once.
 */
class LocationManager(private val context: Context) {

    fun observeLocation(scope: CoroutineScope): Flow<Coordinates?> = callbackFlow<Coordinates?> {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { trySend(Coordinates(it.latitude, it.longitude)) }
            }
        }
        try {
            client.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MILLIS).build(),
                callback,
                Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            trySend(null)
        }
        awaitClose { client.removeLocationUpdates(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 10_000L
    }
}
