package ri

import android.location.Location
import androidx.lifecycle.LiveData

/**
 * The phone's last location; its listener is told to start updates when the first observer comes
 * and to stop them when the last one goes.
 */
class LocationLiveData : LiveData<Location>() {

    interface ForegroundListener {
        fun onStartUpdates()

        fun onStopUpdates()
    }

    private var listener: ForegroundListener? = null
    private var location: Location? = null

    fun setForegroundListener(listener: ForegroundListener) {
        this.listener = listener
    }

    fun currentLocation(): Location? = location

    fun update(location: Location) {
        this.location = location
        postValue(location)
    }

    fun isActive(): Boolean = hasActiveObservers()

    override fun onActive() {
        listener?.onStartUpdates()
    }

    override fun onInactive() {
        listener?.onStopUpdates()
    }
}
