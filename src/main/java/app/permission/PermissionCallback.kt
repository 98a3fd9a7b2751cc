package app.permission

/**
 * Called by PermissionHelper once the requested permissions are granted.
 */
interface PermissionCallback {
    fun onPermissionGranted()
}
