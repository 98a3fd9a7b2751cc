/*
 * Provides Context helpers for density-based unit conversion, location availability and settings
 * checks through Play services, enabling or disabling app components, and typed resource lookups.
 * The resource and service getters force non-null results with !!, so a missing resource or
 * service throws instead of returning null.
 */
package app.extensions3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.core.R
import com.google.android.gms.location.LocationRequest
import ui.map.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

fun Context.dpToPx(dp: Float): Int {
    val metrics = resources.displayMetrics
    // The float result is truncated toward zero; at density 1.5, 10.5 dp gives 15.75, which
    // becomes 15 px.
    val fpixels = metrics.density * dp
    return fpixels.toInt()
}

fun Context.spToPx(sp: Float): Int {
    val metrics = resources.displayMetrics
    // scaledDensity also includes the user's font-size setting, so the same sp value grows with
    // larger system text.
    val fpixels = metrics.scaledDensity * sp
    return fpixels.toInt()
}

/**
 * Returns whether location services are enabled.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager =
        this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // LocationManager.isLocationEnabled is available only from API level 28.
    return locationManager.isLocationEnabled
}

/**
 * Checks for the system feature.
 */
fun Context.hasSystemFeature(featureName: String): Boolean {
    return packageManager.hasSystemFeature(featureName)
}

/**
 * Results arrive asynchronously on the listeners. A null listener is simply not attached, so that
 * outcome goes unobserved. A failure that is a ResolvableApiException can be passed to
 * resolveLocationSettings.
 */
fun Context.checkLocationSettings(
    onSuccessListener: OnSuccessListener<LocationSettingsResponse>? = null,
    onFailureListener: OnFailureListener? = null,
    locationRequest: LocationRequest =
        LocationRequest()
) {
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
    val client =
        LocationServices.getSettingsClient(this)
    val task = client.checkLocationSettings(builder.build())
    if (onSuccessListener != null) task.addOnSuccessListener(onSuccessListener)
    if (onFailureListener != null) task.addOnFailureListener(onFailureListener)
}

fun Context.setComponentEnabled(componentClass: Class<*>, enabled: Boolean) {
    // DONT_KILL_APP keeps the app's process alive while the component state changes.
    val receiver = ComponentName(this, componentClass)
    this
        .packageManager
        .setComponentEnabledSetting(
            receiver,
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable {
    // The !! throws a NullPointerException when the drawable cannot be loaded.
    return ContextCompat.getDrawable(this, drawableRes)!!
}

fun Context.getShortcutManager(): ShortcutManager {
    return getSystemService(ShortcutManager::class.java)!!
}

/**
 * Return typeface that belongs to the font style
 */
fun Context.getTypeface(typeface: FontWeight): Typeface {
    // Each weight maps to one bundled font; getFont returns a nullable value, and the trailing !!
    // makes a missing font throw.
    return when (typeface) {
        FontWeight.REGULAR -> ResourcesCompat.getFont(this, R.font.calibre_regular)
        FontWeight.LIGHT -> ResourcesCompat.getFont(this, R.font.calibre_light)
        FontWeight.MEDIUM -> ResourcesCompat.getFont(this, R.font.calibre_locale_medium)
        FontWeight.BOLD -> ResourcesCompat.getFont(this, R.font.calibre_bold)
    }!!
}
