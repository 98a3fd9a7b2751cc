package ri

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * How precise and how often the device's location is asked for.
 */
enum class LocationPriority(private val priority: Int, private val intervalMillis: Long) {
    HIGH_ACCURACY(Priority.PRIORITY_HIGH_ACCURACY, 5000L),
    BALANCED(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 30000L);

    fun toLocationRequest(): LocationRequest =
        LocationRequest.Builder(priority, intervalMillis).build()
}
