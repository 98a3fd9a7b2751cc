/*
 * True only when both fine and coarse location are granted; 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
package app.ui

import android.content.Context

import androidx.core.content.ContextCompat

object LocationPermissions {
    fun hasLocationPermission(context: Context): Boolean {
        val fineLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        val coarseLocation = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        return fineLocation == 0 && coarseLocation == 0
    }
}
