package app.cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.config.RemoteConfig
import app.core.LayoutIds2
import app.core.StringRes
import extensions.setVisible as visible
import navigation.AppNavigation
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.FragmentConnectChargeCardsBinding
import com.eltetix.laadpalen.ui.activity.WebViewActivity
import com.eltetix.laadpalen.viewmodel.ConnectChargeCardsViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment for guiding the user through the processing of connecting his ChargeCards to this account
 */
class ConnectChargeCardsFragment : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appNavigation: AppNavigation

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val viewModel by viewModels<ConnectChargeCardsViewModel>()
    private val binding by viewBinding(FragmentConnectChargeCardsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view; the binding is bound
        // to this view afterwards.
        return inflater.inflate(LayoutIds2.fragment_connect_charge_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the buttons
        binding.secondaryButton.setOnClickListener(this::onSignInClicked)
        // The flag is read once per view creation; the listener is attached even while the button
        // is hidden.
        binding.btnAddABankCard.visible(remoteConfig.isEnabled(RemoteConfig.FeatureFlag.ADD_CREDIT_CARD_ENABLED))
        binding.btnAddABankCard.setOnClickListener(this::onAddCardClicked)

        // Start observing view model results
        viewModel.loading.observe(viewLifecycleOwner) { binding.pbLoading.visible(it) }
        // Observing with viewLifecycleOwner stops label updates once the view is destroyed.
        viewModel.loggedIn.observe(viewLifecycleOwner, this::onLoginStateChanged)
    }


    /**
     * Called when the signin button is clicked
     */
    private fun onSignInClicked(view: View) {
        // Open the order card page directly when logged in and its URL is known
        if (viewModel.loggedIn.value == true && viewModel.orderCardUrl.isNotEmpty()) {
            // Only reached when loggedIn is exactly true (null counts as false) and the URL is
            // non-empty; a logged-in user with no URL goes through the authentication request
            // instead.
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            // The URL is passed as a plain string extra under this literal key.
            intent.putExtra("WEBVIEW_URL_KEY_BUNDLE_KEY", viewModel.orderCardUrl)
            startActivity(intent)
        } else {
            // Request the authentication state of the user first
            lifecycleScope.launch {
                // A null result ends the tap silently, with neither login nor navigation. This
                // coroutine is tied to the fragment's lifecycle, not the view's.
                viewModel.requestOrderCard()?.also { authenticationResponse ->
                    if (authenticationResponse.isEnabled()) {
                        viewModel.authenticationManager.startAuthentication(authenticationResponse)
                    } else {
                        // Launch login screen
                        appNavigation.navigate(this@ConnectChargeCardsFragment, AppNavigation.Destination.LOGIN_WITH_MYINCHARGE)
                    }
                }
            }
        }
        // Tracked on every tap, in both branches, before any authentication result arrives.
        analytics.trackScreen(AnalyticsScreen.MY_CARDS, mapOf("TAPPED_SIGN_IN_TO_MY_INCHARGE" to "true"))
    }

    /**
     * 跳转到添加信用卡页面
     */
    private fun onAddCardClicked(view: View) {
        appNavigation.navigate(this, AppNavigation.Destination.ADD_CREDIT_CARD)
    }

    /**
     * Called when the loggedIn state of the user changes, used to update labels of this screen
     */
    private fun onLoginStateChanged(loggedIn: Boolean) {
        updateButtonLabels(loggedIn)
    }

    /**
     * Updates the title and the secondary button label for the given login state
     */
    fun updateButtonLabels(loggedIn: Boolean) {
        binding.titleText.setText(if (loggedIn) StringRes.CONNECT_CHARGE_CARDS_TITLE_CONNECTED else StringRes.CONNECT_CHARGE_CARDS_TITLE_DISCONNECTED)
        binding.secondaryButton.setText(if (loggedIn) StringRes.CONNECT_CHARGE_CARDS_SECONDARY_ORDER_CARDS else StringRes.CONNECT_CHARGE_CARDS_SECONDARY_CONNECT_MY_CHARGE)
    }
}
