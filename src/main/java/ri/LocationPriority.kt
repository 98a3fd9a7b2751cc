package ri

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/** How exactly, and so how often, the location is asked for. */
enum class LocationPriority(private val priority: Int, private val intervalMillis: Long) {
    HIGH_ACCURACY(Priority.PRIORITY_HIGH_ACCURACY, 10_000L);

    fun toLocationRequest(): LocationRequest = LocationRequest.Builder(priority, intervalMillis).build()
}
