/*
 * Keeps a fused location subscription running only while the app process is in the foreground and
 * the location LiveData is active. Each result is stored in the LocationLiveData and passed to the
 * registrar to update the country. Updates are started and stopped from two sides, the LiveData's
 * foreground listener and the process lifecycle observer, both wired up during construction.
 */
package app.charging

import android.content.Context
import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import app.logging.AppLogger
import ri.LocationLiveData
import ri.LocationPriority
import app.ui.LocationPermissions
import app.charging.DeviceRegistrar as UserController

class LocationTracker(applicationContext: Context, private val userController: UserController) {

    private val context = applicationContext

    private val fusedClient = LocationServices.getFusedLocationProviderClient(applicationContext)

    /**
     * The same callback object is used to request and to remove updates, so stopLocationUpdates
     * cancels whatever startLocationUpdates registered.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            if (location != null) {
                AppLogger.log("onLocationResult $location")
                locationData.update(location)
                publishLocation(location)
            }
        }
    }

    private val locationData: LocationLiveData = LocationLiveData()

    /**
     * This init block runs after locationData is initialised above, which observeLifecycle needs
     * because it calls setForegroundListener on it.
     */
    init {
        observeLifecycle()
    }

    fun getLastLocation(): Location? {
        return locationData.currentLocation()
    }

    /**
     * LiveData ma telefon w konkretnym momencie
     */
    fun getLocationData(): LiveData<Location> {
        return locationData
    }

    fun publishLocation(location: Location) {
        userController.updateCountryFromLocation(location)
    }

    fun observeLifecycle() {
        locationData.setForegroundListener((object : LocationLiveData.ForegroundListener {
            override fun onStopUpdates() {
                stopLocationUpdates()
            }

            override fun onStartUpdates() {
                startLocationUpdates()
            }
        }))

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                AppLogger.log("App: onMoveToForeground")
                // When the app returns to the foreground, updates resume only if the LiveData
                // reports itself active.
                if (locationData.isActive()) {
                    startLocationUpdates()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                AppLogger.log("App: onMoveToBackground")
                // Going to the background stops updates whether or not the LiveData is active.
                stopLocationUpdates()
            }
        })
    }

    fun startLocationUpdates() {
        // Removing first means repeated calls from the listener and onStart leave a single
        // request.
        stopLocationUpdates()
        // Without permission nothing is requested, and the stop above leaves updates off.
        if (LocationPermissions.hasLocationPermission(context)) {
            fusedClient.requestLocationUpdates(
                LocationPriority.HIGH_ACCURACY.toLocationRequest(), locationCallback,
                null
            )
        }
    }

    fun stopLocationUpdates() {
        fusedClient.removeLocationUpdates(locationCallback)
    }
}
