/*
 * Routes the app out of the splash screen based on state exposed by SplashViewModel. onCreate
 * registers LiveData observers that navigate, show the error or no-internet screens, display an
 * update dialog or log analytics, then sends app-open analytics. onStart then starts a delayed
 * coroutine that either opens onboarding or asks the view model to fetch the FCM token. When
 * navigateHomeState emits true, the destination is chosen in a fixed order (migration, then terms,
 * then dashboard) and the splash is finished.
 */
package com.eltetix.laadpalen.ui.activity

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.eltetix.laadpalen.BuildConfig
import com.eltetix.laadpalen.databinding.ActivitySplashBinding
import com.eltetix.laadpalen.nointernet.NoInternetActivity
import com.eltetix.laadpalen.ui.error.ErrorScreenActivity
import com.eltetix.laadpalen.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions3.createIntent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.AppNavigation
import pro.piwik.sdk.extra.PiwikApplication
import pro.piwik.sdk.extra.TrackHelper
import security.RootDetector
import app.analytics2.AnalyticsScreen
import app.ui.fragment.UpdateDialogFragment

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first read on the main thread by
     * setContentView in onCreate.
     */
    private val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var appNavigation: AppNavigation

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    /**
     * Scoped to this activity by viewModels(), so the same instance and its LiveData survive
     * configuration changes.
     */
    val viewModel: SplashViewModel by viewModels()

    // region: Decomposition
    private fun openOnboarding() {
        appNavigation.navigate(this, AppNavigation.Destination.APP_ONBOARDING)
        // Passing 0, 0 removes the transition animation so onboarding replaces the splash without
        // a visible switch.
        overridePendingTransition(0, 0)
    }

    fun openDashboard() = DashboardActivity.LAUNCHER.launch(this)

    private fun openTermsAndConditions() {
        appNavigation.navigate(this, AppNavigation.Destination.TERMS_AND_CONDITIONS)
    }

    private fun displayUpdateDialog() {
        val updateDialog = UpdateDialogFragment()
        updateDialog.isCancelable = false
        // With isCancelable false, back presses and outside taps do not dismiss the dialog; the
        // tag lets the fragment manager find it again.
        updateDialog.show(supportFragmentManager, "updateDialogFragment")
    }
    // endregion

    // Lifecycle Method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the application class does not extend
        // PiwikApplication.
        val tracker = (application as PiwikApplication).tracker

        // Analytics
        TrackHelper.track()
            .event("AppLifecycle", "AppStarted")
            .with(tracker)

        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        viewModel.navigateHomeState.observe(this) {
            // Only true triggers navigation; false or null leaves the splash showing.
            if (it == true) {
                // Branch order sets precedence: migration data wins even if terms are unaccepted,
                // and the dashboard opens only when neither applies.
                when {
                    // Migration
                    viewModel.hasMigrationData(packageName) -> {
                        // check if update is due or not.
                        val forceToMigrationStoreUri =
                            viewModel.isAppMigrationDue(packageName)
                        val toStoreUri = viewModel.getMigrationStoreUri(packageName)
                        // A missing migration date is passed on as an empty string.
                        val migrationDate = viewModel.getMigrationDate(packageName) ?: ""
                        MigrationSplashActivity.start(
                            this,
                            forceToMigrationStoreUri,
                            migrationDate,
                            toStoreUri
                        )
                        Log.e("Splash", "displayMigrationScreen")
                    }
                    // Terms and Conditions
                    !viewModel.isTermsAndConditionsAccepted() -> {
                        openTermsAndConditions()
                        Log.e("Splash", "goToTermsAndConditions")
                    }
                    else -> {
                        openDashboard()
                        Log.e("Splash", "goToDashboard")
                    }
                }
                Log.e("Splash", "finish")
                // Runs after every branch, so the splash is removed from the back stack whichever
                // screen opened.
                finish()
            }
        }

        viewModel.errorState.observe(this) {
            if (it == true) {
                val intent = createIntent(this, ErrorScreenActivity::class.java, emptyArray())
                // NEW_TASK with CLEAR_TASK drops the current task, including this splash, so back
                // cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

        viewModel.noInternetState.observe(this) {
            if (it == true) {
                val intent = createIntent(this, NoInternetActivity::class.java, emptyArray())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

        viewModel.chargingEnabledState.observe(this) {
            if (it == true) {
                displayUpdateDialog()
            }
        }

        // Each of these three observers sends its own SPLASH screen event with one parameter;
        // toString turns a null value into "null".
        viewModel.userLoggedInState.observe(this) {
            nuonAnalytics.trackScreen(
                screen = AnalyticsScreen.SPLASH,
                parameters = mapOf("USER_IS_SIGNED_IN_TO_MY_INCHARGE" to it.toString())
            )
        }

        viewModel.nonChargeCardPaymentState.observe(this) {
            nuonAnalytics.trackScreen(
                screen = AnalyticsScreen.SPLASH,
                parameters = mapOf("USER_HAS_BANK_CARDS" to it.toString())
            )
        }

        viewModel.chargeCardOnlyPaymentState.observe(this) {
            nuonAnalytics.trackScreen(
                screen = AnalyticsScreen.SPLASH,
                parameters = mapOf("USER_HAS_CHARGE_CARDS" to it.toString())
            )
        }

        // Observers registered earlier only receive values once the activity is started, so
        // setting the content view after them loses nothing.
        setContentView(binding.root)

        // A user with enlarged text has, for example, 1.3 here, sent as "1.3".
        val fontScale: Float = resources.configuration.fontScale
        nuonAnalytics.trackEvent(
            event = AnalyticsEvent2.ANDROID_APP_OPENED,
            data = mapOf(
                "VERSION_CODE" to BuildConfig.VERSION_CODE.toString(),
                "VERSION_NAME" to BuildConfig.VERSION_NAME,
                "ANDROID_VERSION" to android.os.Build.VERSION.RELEASE,
                "API_VERSION" to "12",
                "FONT_SCALE" to fontScale.toString(),
                "IS_ROOTED" to RootDetector.isRooted().toString(),
            ),
        )

        // Gson serialises the map to {"font_scale":"1.3"}, which is used as the event action.
        val accessibilityMap = mapOf("font_scale" to "$fontScale")
        TrackHelper.track()
            .event("accessibility", Gson().toJson(accessibilityMap))
            .with(tracker)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // The coroutine is tied to the lifecycle and cancelled on destroy; since it runs on every
        // onStart, returning to the activity starts the delay again.
        lifecycleScope.launch {
            if (!viewModel.shouldShowOnboarding()) {
                // Returning users wait 800 ms before the token fetch; onboarding waits 1600 ms
                // instead.
                delay(800L)
                viewModel.fetchFcmToken(this@SplashActivity)
            } else {
                delay(1600L)
                openOnboarding()
            }
        }
    }
}
