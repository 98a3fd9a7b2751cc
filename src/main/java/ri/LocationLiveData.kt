package ri

import android.location.Location
import androidx.lifecycle.LiveData

/**
 * The device's latest location. Tells its listener when the first observer comes (start the
 * updates) and when the last one leaves (stop them).
 */
class LocationLiveData : LiveData<Location>() {

    interface ForegroundListener {
        fun onStartUpdates()
        fun onStopUpdates()
    }

    private var listener: ForegroundListener? = null

    fun setForegroundListener(listener: ForegroundListener) {
        this.listener = listener
    }

    /** Kept at once, so currentLocation() has it before the observers are told. */
    private var latest: Location? = null

    fun update(location: Location) {
        latest = location
        postValue(location)
    }

    fun currentLocation(): Location? = latest

    fun isActive(): Boolean = hasActiveObservers()

    override fun onActive() {
        listener?.onStartUpdates()
    }

    override fun onInactive() {
        listener?.onStopUpdates()
    }
}
