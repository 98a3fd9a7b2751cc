/*
 * Hosts a map fragment in its own container and swaps tab screens into a separate content
 * container above it, driven by the bottom navigation, back presses, incoming intents and bus
 * events. Tab screens all go through replaceContent, which empties the back stack, swaps or
 * removes the content fragment, records it in currentFragment and calls the map's
 * onVisibilityChanged; the charge-plan screen instead goes on the back stack through
 * replaceFragment. handleIntent routes each launch or new intent by action. Payment results pass
 * through the shared paymentController, and a single snackbar field holds whichever banner was
 * last set.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.android.gms.maps.MapsInitializer
import com.drarorio.domain.enums.ActivityRequestCode
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MapItem
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.eltetix.laadpalen.chargingsession.ChargingSessionActivity
import com.eltetix.laadpalen.databinding.ActivityDashboardBinding
import com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView
import com.eltetix.laadpalen.util.googlepay.response.PaymentResponse
import com.eltetix.laadpalen.viewmodel.DashboardViewModel
import com.eltetix.laadpalen.whatsnew.ActivityWhatsNew
import com.norratia.feature.favorites.favorite.FavoriteFragment
import dagger.hilt.android.AndroidEntryPoint
import app.config.AppConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.config.RemoteConfig
import app.charging.LocalPaymentMethodManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.dorvilix.DorviLixFragment
import app.dorvilix.InchargeMapFragment
import app.dorvilix.MoreFragment
import app.cards.MyCardsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.schedule.ui.ChargePlanFragment
import app.search2.ChargingSessionUpdatedEvent
import app.search2.MapItemEvent
import app.search2.OpenPaymentsEvent
import app.schedule.ui.MyChargingStationsFragment
import oi.redirectToLogin
import extensions.setVisible
import app.fenvovio.QuickStartFragment
import org.greenrobot.eventbus.ThreadMode
import navigation.AppRouter
import navigation.AppRouterEvent
import com.google.android.gms.tasks.Task
import snackbar.SnackbarFactory
import app.permission.PermissionHelper
import app.core.StringRes
import app.core.ViewIds
import app.payment2.GooglePayHelper

/**
 * Hilt injects the lateinit fields during super.onCreate, so none of them may be read before that
 * call.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var featureFlags: RemoteConfig

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Shared with the payment flow: onActivityResult reads moneyAuthorizationInfo and the default
     * method from it, and paymentLauncher stores the parsed Google Pay response on it before
     * starting the session screen.
     */
    @Inject
    lateinit var paymentController: LocalPaymentMethodManager

    /**
     * Found by tag or created in setupMapFragment, so it is set from onCreate onwards.
     */
    private var mapFragment: InchargeMapFragment? = null
    /**
     * Null means no content screen covers the map; onBackPressed relies on this to decide whether
     * back returns to the map.
     */
    private var currentFragment: Fragment? = null
    /**
     * Only the last banner assigned is kept here, so tab switches can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: DashboardViewModel by viewModels()
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDashboardBinding.inflate(layoutInflater) }

    /**
     * Starts as an already disposed instance, so onDestroy can call dispose without a null check.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val navListener: InchargeBottomNavigationView.OnMenuOptionListener =
        object : InchargeBottomNavigationView.OnMenuOptionListener {
            // Item ids are compared with MenuOption ordinals, so tapping the tab already selected
            // reloads nothing. The loop counts the entries once and queues that many asynchronous
            // pops.
            override fun onMenuOptionSelected(menuOption: InchargeBottomNavigationView.MenuOption) {
                // Prevent loading of the same item
                if (binding.vBottomNavigation.selectedItemId != menuOption.ordinal) {
                    // Pop off previous pages
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        supportFragmentManager.popBackStack()
                    }

                    // Dismiss snackbar before loading new fragments
                    when (menuOption) {
                        // The map uses updateSnackbar rather than dismiss, so a platform-down
                        // banner stays visible over the map.
                        InchargeBottomNavigationView.MenuOption.Map -> {
                            updateSnackbar()
                            showMap()
                        }

                        // Both session options open the same payment-method screen with no method
                        // preselected.
                        InchargeBottomNavigationView.MenuOption.Sessions,
                        InchargeBottomNavigationView.MenuOption.SessionsV2 -> {
                            snackbar?.dismiss()
                            openPaymentMethod()
                        }

                        InchargeBottomNavigationView.MenuOption.Charge -> {
                            snackbar?.dismiss()
                            replaceContent(QuickStartFragment())
                        }

                        InchargeBottomNavigationView.MenuOption.Favorite -> {
                            snackbar?.dismiss()
                            openFavorites()
                        }

                        InchargeBottomNavigationView.MenuOption.More -> {
                            snackbar?.dismiss()
                            openMore()
                        }

                        InchargeBottomNavigationView.MenuOption.PrivateStations -> {
                            snackbar?.dismiss()
                            openPrivateStations()
                        }

                        else -> {}
                    }
                }
            }
        }

    /**
     * Created on the first buildPaymentTask call, with the application context so the client keeps
     * no reference to the activity.
     */
    private val paymentClient: PaymentsClient by lazy { GooglePayHelper.createPaymentsClient(applicationContext) }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Status codes other than the three listed are ignored
     * without feedback.
     */
    private val paymentLauncher = registerForActivityResult(
        TaskResultContracts.GetPaymentDataResult()
    ) { result ->
        when (result.status.statusCode) {
            0 -> {
                // A null result does nothing. Otherwise the JSON is parsed with Gson and stored on
                // the controller before the session activity starts.
                val paymentData = result.result as PaymentData?
                if (paymentData != null) {
                    val paymentResponse =
                        Gson().fromJson(paymentData.toJson(), PaymentResponse::class.java)
                    paymentController.paymentResponse = paymentResponse
                    ChargingSessionActivity.start(this@DashboardActivity, true)
                }
            }

            1 -> {
                Toast.makeText(this@DashboardActivity, "RESULT_ERRORstatus: ${result.status}", Toast.LENGTH_SHORT)
                    .show()
            }

            8 ->
                Toast.makeText(this@DashboardActivity, "RESULT_ERROR", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the ChargePlan state opens a screen. It goes on the back stack under "chargePlan",
        // so back pops it before any other back handling.
        viewModel.chargePlan.observe(this) {
            if (it is DashboardViewModel.ChargePlanState.ChargePlan) {
                replaceFragment(
                    ChargePlanFragment.newInstance(
                        it.stationName,
                        it.connectorId,
                        it.stationImageUrl,
                        it.connectorStatus
                    ), "chargePlan"
                )
            }
        }

        viewModel.loading.observe(this) {
            binding.pbLoading.setVisible(it)
        }

        // Returns the insets with system window insets zeroed, so views below contentFrame get no
        // system-bar padding from them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentFrame) { _, insets ->
            insets.replaceSystemWindowInsets(0, 0, 0, 0)
        }

        // After recreation, the container already holds the restored content fragment, so
        // currentFragment picks it up and back still returns to the map.
        setupMapFragment()

        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST) { }

        // The restored tab is set before navListener is attached at the next step, so restoring
        // the selection does not load the tab's content a second time.
        if (savedInstanceState != null) {
            val selectedTab = savedInstanceState.getInt("SELECTED_TAB", 0)
            binding.vBottomNavigation.setSelectedItemId(selectedTab)
        }

        binding.vBottomNavigation.setOnItemSelectedListener(navListener)
        // Handles the launching intent here; later intents arrive through onNewIntent.
        handleIntent(intent)
        showWhatsNewIfNeeded()

        // Collected for the whole life of lifecycleScope, not only while visible. Each Open event
        // starts the session activity with false.
        appRouter
            .events()
            .onEach {
                if (it == AppRouterEvent.Open) {
                    ChargingSessionActivity.start(
                        this@DashboardActivity,
                        false
                    )
                }
            }
            .launchIn(lifecycleScope)

        // flowWithLifecycle collects only while the activity is at least STARTED. Comparing with
        // true turns a null state into false.
        lifecycleScope.launch {
            viewModel
                .authState
                .flowWithLifecycle(lifecycle)
                .collect {
                    binding.vBottomNavigation.setMoreIndicatorEnabled(it == true)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checked before the RESULT_OK gate. For example, resultCode 123 enters this branch and
        // then returns at the next check, because 123 is not RESULT_OK. With Google Pay as the
        // default method and no stored authorization info, nothing happens.
        if (resultCode == 123) {
            if (paymentController.isGooglePayDefault()) {
                paymentController.moneyAuthorizationInfo
                    ?.let { startPayment(it) }
            } else {
                ChargingSessionActivity.start(this@DashboardActivity, true)
            }
        }
        if (resultCode != RESULT_OK) return
        // The GPS request code is the enum ordinal. Other request codes go to super, so fragment
        // results are still dispatched.
        if (requestCode == ActivityRequestCode.ENABLE_GPS_SETTING.ordinal) {
            mapFragment?.onGpsSettingEnabled()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back is handled in this order: pop a stacked screen such as the charge plan, then close the
     * content screen to show the map, then let the map handle it, and only then fall back to the
     * default.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (currentFragment != null) {
            updateSnackbar()
            showMap()
        } else if (mapFragment?.handleBackPress() != true) {
            super.onBackPressed()
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. It is delivered only between
     * onStart and onStop, while the activity is registered.
     */
    @Subscribe
    fun onOpenPaymentsEvent(event: OpenPaymentsEvent) {
        openPayments()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a session lost in the background redirects to login as soon
        // as the activity returns.
        if (!viewModel.isLoggedIn())
            redirectToLogin(this)
        // Refreshes the platform-down banner, which may have changed while the activity was
        // paused.
        updateSnackbar()
        // The map has taken the intent's point by now; a map made later doesn't open it again.
        EventBus.getDefault().removeStickyEvent(MapItemEvent::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back, with a default of 0.
        outState.putInt("SELECTED_TAB", binding.vBottomNavigation.selectedItemId)
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so the subscriber methods never run while
        // the activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /// Google Pay
    private fun startPayment(info: MoneyAuthorizationInfo) {
        // The listener hands the completed task to the launcher. The GetPaymentDataResult contract
        // resolves it, showing the payment sheet when needed, and delivers the outcome to
        // paymentLauncher.
        buildPaymentTask(info).addOnCompleteListener {
            paymentLauncher.launch(it)
        }
    }

    /**
     * Pushed onto the back stack so back pops it. replaceContent pops every entry, so a tab switch
     * discards this screen.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .replace(ViewIds.fragment_container, fragment)
            .commit()
    }

    /**
     * The fragment manager restores fragments after recreation. Looking the map up by tag first
     * keeps a second map from being added.
     */
    private fun setupMapFragment() {
        currentFragment = supportFragmentManager.findFragmentById(ViewIds.fragment_container)
        mapFragment = supportFragmentManager.findFragmentByTag("MAP_FRAGMENT_TAG")
                as? InchargeMapFragment
        if (mapFragment == null) {
            mapFragment = InchargeMapFragment()
            supportFragmentManager.beginTransaction()
                .add(ViewIds.map_container, mapFragment!!, "MAP_FRAGMENT_TAG")
                .commit()
        }
    }

    fun showMap() {
        replaceContent(null)
    }

    /**
     * popBackStackImmediate lowers the count on each pass. The asynchronous popBackStack would
     * leave the count unchanged and the loop would never end.
     */
    private fun replaceContent(fragment: Fragment?) {
        // Pop off previous pages
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }

        if (fragment != null) {
            // Replaced without a back stack entry. Back reaches the map through the
            // currentFragment check in onBackPressed, not by popping.
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, fragment)
                .commit()
            currentFragment = fragment
            mapFragment?.onVisibilityChanged(true)
        } else {
            // Clearing the content removes the covering fragment, resets the reference and selects
            // item 0 in the navigation.
            currentFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }

            currentFragment = null
            mapFragment?.onVisibilityChanged(false)
            binding.vBottomNavigation.setSelectedItemId(
                0,
                true
            )
        }
    }

    private fun showWhatsNewIfNeeded() {
        // With isWhatsNewEnabled returning true and isLegacyOnboarding returning false, the screen
        // opens only when shouldShowWhatsNew holds.
        if (isWhatsNewEnabled()) {
            if (isLegacyOnboarding() || shouldShowWhatsNew()) {
                val intent = Intent(this, ActivityWhatsNew::class.java)
                startActivity(intent)
            }
        }
    }

    private fun isWhatsNewEnabled(): Boolean {
        return true
    }

    private fun hasFragmentShown(): Boolean {
        return currentFragment != null
    }

    private fun shouldShowWhatsNew(): Boolean {
        // Both values must be unset or low. For example, 0 for the approved version and 0 for the
        // onboarding version opens the screen, while onboarding version 1 skips it.
        return config.getLong(AppConfig.ConfigKey.TERMS_AND_CONDITIONS_APPROVED_APP_VERSION) == 0L
                && config.getLong(AppConfig.ConfigKey.FEATURE_ONBOARDING_VERSION) < 1L
    }

    private fun isLegacyOnboarding(): Boolean {
        return false
    }

    /**
     * Checks that GPS is turned on and the location permission is granted,
     * showing a snackbar for whichever is missing.
     */
    fun checkLocationAndPermissions(): Boolean {
        val myManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // GPS is checked first, so the permission banner appears only once GPS is on. Each failing
        // case shows its banner and returns false.
        if (!myManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            snackbar = SnackbarFactory.createGpsAccessSnackbar(binding.layoutMap, this, true) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            snackbar?.show()
            return false
        } else if (!PermissionHelper.isLocationPermissionGranted(this)) {
            snackbar =
                SnackbarFactory.createLocationAccessSnackbar(binding.layoutMap, this, true) {
                    // The permission banner's action runs the whole check again, which shows the
                    // next banner if something is still missing.
                    if (checkLocationAndPermissions()) {
                        updateSnackbar()
                    }
                }

            snackbar?.show()
            return false
        }

        // When both checks pass, the location banner gives way to the platform-down banner or
        // none.
        updateSnackbar()
        return true
    }

    private fun updateSnackbar() {
        // With the flag on, the field takes the factory's platform-down banner. Otherwise any
        // banner is dismissed and the field cleared, so later dismiss calls do nothing.
        if (viewModel.platformDownBannerEnabled) {
            snackbar = SnackbarFactory.showPlatformDownBanner(
                binding.layoutMap,
                this,
                viewModel.platformDownBannerTitle,
                viewModel.platformDownBannerText
            )
        } else {
            snackbar?.dismiss()
            snackbar = null
        }
    }

    fun buildPaymentTask(moneyAuthorizationInfo: MoneyAuthorizationInfo): Task<PaymentData> {
        // The helper's JSON request is turned into a string and parsed into a PaymentDataRequest.
        // loadPaymentData returns a task that startPayment passes on to the launcher.
        val request = PaymentDataRequest.fromJson(
            GooglePayHelper.createPaymentDataRequest(moneyAuthorizationInfo, this).toString()
        )

        return paymentClient.loadPaymentData(request)
    }

    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            "OPEN_CHARGING_POINT", "OPEN_CHARGING_STATION_DETAILS" -> {
                // Sticky: on a start the map fragment registers only after onCreate (in onStart), and
                // takes it then; onResume drops it.
                intent.extras?.getString("chargingPointUUID")?.let {
                    EventBus.getDefault().postSticky(MapItemEvent(MapItem.chargingPointId(it)))
                }
            }

            Intent.ACTION_VIEW -> {
                // A missing scheme or host becomes an empty string, so it fails the comparison
                // instead of throwing.
                val scheme = intent.scheme ?: ""
                if (scheme == application.packageName) {
                    val host = intent.data?.host ?: ""
                    if (host == "login") {
                        // Stores the login intent as the activity's intent. For example, a URI
                        // with the package name as scheme, host login and query code=abc leads to
                        // processAuthCode("abc").
                        setIntent(intent)
                        intent.data?.let { handleLoginUri(it) }
                    }
                }
            }

            "OPEN_CHARGE_CARD" -> {
                // Success requires the status to be exactly "activated". A missing card number is
                // formatted into the text as an empty string, and the last argument is true only
                // on failure.
                val success = intent.extras?.getString("status") == "activated"
                val cardNumber = intent.extras?.getString("cardNumber") ?: ""
                val title = if (success) StringRes.snackbar_title_card_activated else StringRes.snackbar_title_card_not_activated
                val text = if (success) StringRes.snackbar_text_card_activated else StringRes.snackbar_text_card_not_activated
                snackbar = SnackbarFactory.createCardActivatedBanner(
                    binding.layoutMap,
                    this,
                    getString(title),
                    getString(
                        text,
                        cardNumber
                    ),
                    !success
                )
                snackbar?.show()
            }

            "OPEN_MAP" -> showMap()
        }
    }

    private fun handleLoginUri(uri: Uri) {
        // A URI without a code parameter is ignored.
        val authCode = uri.getQueryParameter("code")
        authCode?.let {
            viewModel.processAuthCode(it)
        }
    }

    /**
     * Without a method, the screen is created with no preselection.
     */
    private fun openPaymentMethod(paymentMethod: LocalPaymentMethod? = null) {
        if (paymentMethod != null) {
            replaceContent(DorviLixFragment.newInstance(paymentMethod))
        } else {
            replaceContent(DorviLixFragment())
        }
    }

    private fun openFavorites() {
        replaceContent(FavoriteFragment.newInstance(false))
    }

    private fun openMore() {
        replaceContent(MoreFragment())
    }

    private fun openPayments() {
        replaceContent(MyCardsFragment())
    }

    private fun openPrivateStations() {
        // The screen receives a fixed FLAVOR argument in its bundle.
        replaceContent(MyChargingStationsFragment().apply { arguments = Bundle().apply { putString("FLAVOR", "nuon") } })
    }

    /**
     * Shows the payment-method screen first, then moves the selection to item 1.
     */
    fun openPaymentMethodInternal(paymentMethod: LocalPaymentMethod? = null) {
        openPaymentMethod(paymentMethod)
        if (binding.vBottomNavigation.selectedItemId != 1) {
            // The listener is detached while the id changes, so navListener does not run and
            // replace the screen just shown with a fresh one without the method.
            binding.vBottomNavigation.setOnItemSelectedListener(null)
            binding.vBottomNavigation.setSelectedItemId(1)
            binding.vBottomNavigation.setOnItemSelectedListener(navListener)
        }
    }

    fun selectSessionsTab() {
        // The listener stays attached here, so selecting a different tab loads the payment-method
        // screen through navListener.
        binding.vBottomNavigation.setSelectedItemId(
            InchargeBottomNavigationView.MenuOption.SessionsV2.ordinal
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargingSessionUpdated(event: ChargingSessionUpdatedEvent) {
        // Session updates need no handling here.
    }

    companion object LAUNCHER {
        /**
         * SINGLE_TOP reuses an instance already on top, which gets the intent through onNewIntent.
         */
        fun launch(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        fun launchClearTop(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task and starts this activity as its
            // root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        /**
         * The action is routed by handleIntent, from onCreate for a new instance or from
         * onNewIntent for the one on top.
         */
        fun launchWithAction(context: Context, action: String) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.action = action
            context.startActivity(intent)
        }

        // The same launches in the receiver form that with(LAUNCHER) { ... } callers use.
        @JvmName("launchFrom")
        fun Context.launch() = launch(this)

        /**
         * On the JVM, the receiver form compiles to the same signature as
         * launchWithAction(Context, String), so it needs its own name.
         */
        @JvmName("launchFromWithAction")
        fun Context.launchWithAction(action: String) = launchWithAction(this, action)
    }
}
