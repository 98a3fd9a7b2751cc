package navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the screens that other parts of the app reach by destination rather than by class.
 */
class AppNavigation(private val context: Context) {

    enum class Destination(val activityClassName: String) {
        APP_ONBOARDING("com.drarorio.app.onboarding.ui.AppOnboardingActivity"),
        TERMS_AND_CONDITIONS("com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity"),
        ADD_CREDIT_CARD("com.drarorio.ui.activity.AdyenCreditCardRegisterActivity"),
        BUY_HOME_CHARGER("com.eltetix.laadpalen.ui.activity.BuyChargingStationActivity"),
    }

    fun navigate(from: Context, destination: Destination) {
        from.startActivity(Intent().setClassName(context.packageName, destination.activityClassName))
    }
}
