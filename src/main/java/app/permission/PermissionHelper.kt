/*
 * Checks and requests Android location and camera runtime permissions through the Dexter library.
 * The check functions read the current grant state directly. The request functions hand Dexter a
 * listener that turns its result into calls on a PermissionCallback. Location is requested as a
 * coarse and fine pair through MultiPermissionListener, while camera is requested alone through
 * SingleGrantListener.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import androidx.core.content.ContextCompat

object PermissionHelper {
    
    /**
     * Returns true only when both fine and coarse location are granted, so a user who granted only
     * approximate location gets false.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED
    }
    
    fun isCameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
    
    fun requestCameraPermission(
        activity: Activity,
        onPermissionGranted: PermissionCallback
    ) {
        // The callback runs only on a grant; a denial reaches the listener but produces no call.
        val listener = SingleGrantListener(onPermissionGranted)
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(listener)
            .check()
    }
    
    /**
     * onRationaleShouldBeShown defaults to a no-op. It is also called when the request ends
     * without every permission granted, not only when Dexter asks for a rationale.
     */
    fun requestLocationPermission(
        activity: Activity,
        onPermissionGranted: PermissionCallback,
        onRationaleShouldBeShown: () -> Unit = {}
    ) {
        val listener = MultiPermissionListener(onPermissionGranted, onRationaleShouldBeShown)
        Dexter.withContext(activity)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(listener)
            .check()
    }
    
    class MultiPermissionListener(
        private val callback: PermissionCallback,
        private val onRationaleShouldBeShown: () -> Unit
    ) : MultiplePermissionsListener {
        
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            // Partial grants, such as coarse without fine, take the else branch.
            if (report.areAllPermissionsGranted()) {
                // Exceptions thrown by the callback are printed and swallowed, so they never
                // propagate out of Dexter's listener call.
                try {
                    callback.onPermissionGranted()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                onRationaleShouldBeShown.invoke()
            }
        }
        
        override fun onPermissionRationaleShouldBeShown(
            permission: List<PermissionRequest>?,
            token: PermissionToken
        ) {
            // Continuing the token lets Dexter go on with the request before the caller's
            // rationale hook runs; the final outcome still arrives through onPermissionsChecked.
            token.continuePermissionRequest()
            onRationaleShouldBeShown.invoke()
        }
    }
    
    class SingleGrantListener(
        private val callback: PermissionCallback
    ) : PermissionListener {
        
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            callback.onPermissionGranted()
        }
        
        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        }
        
        override fun onPermissionRationaleShouldBeShown(
            permission: PermissionRequest?,
            token: PermissionToken?
        ) {
            // The token is nullable here, so the request is continued only when Dexter supplies
            // one.
            token?.continuePermissionRequest()
        }
    }
}
