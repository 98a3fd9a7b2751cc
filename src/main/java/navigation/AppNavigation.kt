package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the screens that other parts of the app reach by destination rather than by class.
 */
class AppNavigation(private val context: Context) {

    enum class Destination(val activityClassName: String) {
        APP_ONBOARDING("com.drarorio.app.onboarding.ui.AppOnboardingActivity"),
        TERMS_AND_CONDITIONS("com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity"),
        ADD_CREDIT_CARD("com.drarorio.ui.activity.AdyenCreditCardRegisterActivity"),
        BUY_HOME_CHARGER("com.eltetix.laadpalen.ui.activity.BuyChargingStationActivity"),
        // No login screen of its own is left in the app: the MyIncharge web page in the app's web view.
        LOGIN_WITH_MYINCHARGE("com.eltetix.laadpalen.ui.activity.WebViewActivity"),
    }

    /** With a request code (>= 0) from an activity, the screen's result comes back to it. */
    fun navigate(from: Context, destination: Destination, requestCode: Int = -1) {
        val intent = Intent().setClassName(context.packageName, destination.activityClassName)
        if (requestCode >= 0 && from is Activity) from.startActivityForResult(intent, requestCode) else from.startActivity(intent)
    }

    /** From a fragment: the screen's result, with a request code, comes back to the fragment. */
    fun navigate(from: Fragment, destination: Destination, requestCode: Int = -1) {
        val intent = Intent().setClassName(context.packageName, destination.activityClassName)
        if (requestCode >= 0) from.startActivityForResult(intent, requestCode) else from.startActivity(intent)
    }

    /** Back on a gate screen (the terms) leaves the app rather than passing the gate. */
    fun onBackPressed(activity: Activity) {
        activity.finishAffinity()
    }
}
