/*
 * Checks whether the app holds both the fine and the coarse location runtime permissions, through
 * a companion function that needs no instance of the abstract class.
 */
package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

abstract class LocationPermissions {

    companion object {

        fun hasLocationPermission(context: Context): Boolean {
            val fineLocationPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

            // Both permissions must be granted; coarse permission alone still returns false.
            return fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED
        }

    }

}
