package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.norratia.core.model.location.Location

/**
 * Starts route guidance to the location in the device's maps app; without such an app nothing
 * happens.
 */
fun handleLocation(location: Location, activity: Activity) {
    val coordinates = location.coordinates
    val uri = Uri.parse("google.navigation:q=${coordinates.latitude},${coordinates.longitude}")
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
