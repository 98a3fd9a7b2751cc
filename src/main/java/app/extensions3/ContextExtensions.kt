package app.extensions3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.drarorio.domain.enums.ActivityRequestCode
import com.eltetix.laadpalen.ui.activity.SplashActivity
import com.google.android.gms.common.api.ResolvableApiException

fun Activity.getScreenSize(): Point {
    val display = this.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size
}

fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // Looks up the platform's own dimension by name; an id of 0 means not found, so 0 is returned.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Call this method to hide the keyboard.
 */
fun Activity.hideKeyboard() {
    // Only a focused view has a window token to hide the keyboard from; with no focus nothing
    // happens.
    val view = currentFocus

    if (view != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Returns true if the light status bar flag is the only system UI visibility flag set.
 */
fun Activity.isLightStatusBarOff() = window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0

/**
 * Call this to start the fix for the gps settings.
 */
fun Activity.resolveLocationSettings(exception: ResolvableApiException) {
    try {
        // The request code is the enum ordinal, so reordering ActivityRequestCode changes the code
        // the result arrives with.
        exception.startResolutionForResult(
            this,
            ActivityRequestCode.ENABLE_GPS_SETTING.ordinal
        )
    } catch (sendEx: IntentSender.SendIntentException) {
        // Ignore the error.
    }
}

/**
 * Restarts the app to splashscreen.
 */
fun Activity.restartToSplash() {
    val intent = Intent(this, SplashActivity::class.java)
    // CLEAR_TOP closes activities above an existing SplashActivity in the task; finish() then
    // closes this one as well.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
    finish()
}

/**
 * Sets or clears the light status bar flag.
 */
fun Activity.setLightStatusBar(isLightStatusBar: Boolean) {
    val view = window.decorView

    if (isLightStatusBar) {
        // OR keeps every other visibility flag as it is; the else branch masks out only this bit.
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Change the tint color of the status bar icons back to white.
        view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
