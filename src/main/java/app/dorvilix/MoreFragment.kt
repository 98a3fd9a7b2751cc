/*
 * Builds the "more" menu screen shown over the map. Most section rows log an analytics event and
 * then replace the parent's fragment_container with another screen. Two rows instead open an
 * external page that depends on the operated country. A country selector shows the view model's
 * operated country. Tapping it opens a popup list, and the chosen entry is written back to the
 * view model, whose LiveData observer then re-binds the selector. Two authentication flows toggle
 * indicator views while the fragment is started.
 */
package app.dorvilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.config.RemoteConfig
import app.extensions.setVisible
import app.extensions3.getStatusBarHeight
import app.extensions.updateVisibility
import app.history.ui.CountryAdapter
import app.map.camera.Country
import app.ui.ExternalLinkOpener
import androidx.core.content.ContextCompat
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentMoreBinding
import com.eltetix.laadpalen.viewmodel.MoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MoreFragment : MapFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_more, container, false)

    /**
     * Assigned only in initCountrySelector and then shared by the observer, the popup list and its
     * click handler. Any read before that assignment throws.
     */
    private lateinit var countryAdapter: CountryAdapter
    /**
     * Stays null until the first tap on the selector. After that the same window is kept and
     * reused; it is dismissed but never reset to null.
     */
    private var countryPopup: PopupWindow? = null

    private val viewModel: MoreViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val binding by viewBinding(FragmentMoreBinding::bind)

    /**
     * Dismissing on pause keeps the popup window from outliving the visible screen.
     */
    override fun onPause() {
        super.onPause()
        countryPopup?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The top padding equals the status bar height, so a 24px status bar gives 24px of top
        // padding and the scroll content starts below it.
        val statusBarHeight = requireActivity().getStatusBarHeight()
        binding.contentScrollView.setPadding(0, statusBarHeight, 0, 0)
        binding.apply {
            section4.setOnClickListener {
                analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_PROFILE)
                // Each entry replaces the content over the map (this screen) and adds the transaction to the back
                // stack, so Back returns to this screen.
                parentFragmentManager.beginTransaction().addToBackStack("My profile").replace(R.id.fragment_container, MyProfileFragment()).commit()
            }
            section3.setOnClickListener {
                analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_MYCARDS)
                // The payment screen receives its "FLAVOR" string through the arguments bundle,
                // set before the transaction commits.
                parentFragmentManager.beginTransaction().addToBackStack("My Payments").replace(R.id.fragment_container, app.cardscan.PaymentMethodsFragment().apply { arguments = Bundle().apply { putString("FLAVOR", "nuon") } }).commit()
            }
            section5.setOnClickListener {
                analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_MYSTATIONS)
                // The destination is instantiated from its class name through the fragment
                // factory, so the class is resolved only at runtime.
                parentFragmentManager.beginTransaction().addToBackStack("More").replace(R.id.fragment_container, notYetBuilt("app.schedule.ui.MyChargingStationsFragment").apply { arguments = Bundle().apply { putString("FLAVOR", "nuon") } }).commit()
            }
            section7.setOnClickListener {
                parentFragmentManager.beginTransaction().addToBackStack("Settings").replace(R.id.fragment_container, SettingsFragment()).commit()
            }
        }

        binding.section7.isGone = true

        binding.section1.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_FAQ)
            parentFragmentManager.beginTransaction().addToBackStack("FAQ").replace(R.id.fragment_container, FaqFragment()).commit()
        }
        binding.section2.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_LEGAL)
            parentFragmentManager.beginTransaction().addToBackStack("Legal").replace(R.id.fragment_container, LegalFragment()).commit()
        }

        analytics.trackScreen(AnalyticsScreen.MORE)

        // LiveData delivers only once the view lifecycle is started, which comes after this method
        // has run initCountrySelector below, so countryAdapter is set by the first callback.
        viewModel.getOperatedCountry().observe(viewLifecycleOwner) { country ->
            country?.let {
                // show the selected country in the country selector
                countryAdapter.bindCountry(binding.frameContainer, it)
            }
        }
        // The stations row is shown only when this flag is off; a true flag hides section5.
        val isStationsTabBarActive =
            remoteConfig.isEnabled(RemoteConfig.FeatureFlag.IS_STATION_TAB_BAR_SECTION_ACTIVE)

        binding.section5.setVisible(isStationsTabBarActive.not())
        binding.valueText.text = getString(R.string.value_text_format, getString(R.string.value_text_argument))
        initCountrySelector()

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment's lifecycle is at least started.
            // The launch on the view lifecycle scope ends collection when the view is destroyed.
            viewModel.authenticationState.flowWithLifecycle(lifecycle).collect { loggedIn ->
                binding.myProfileIndicator.updateVisibility(loggedIn)
            }
        }
        // This follows the same pattern as above, but a second flow drives the payments indicator.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authenticationChanges.flowWithLifecycle(lifecycle)
                .collect { loggedIn ->
                    binding.myPaymentsIndicator.updateVisibility(loggedIn)
            }
        }
    }

    private fun showCountryPopup(anchorTo: View) {
        // The popup matches the selector's width. This is read on a tap, so the anchor has already
        // been laid out and has a non-zero width.
        val popupWidth = anchorTo.width
        val listViewLayout = layoutInflater.inflate(
            R.layout.country_list,
            null,
            false
        ) as ListView
        listViewLayout.apply {
            adapter = countryAdapter
            setOnItemClickListener { _, _, position, _ ->
                val country = countryAdapter.getItem(position)!!
                // Updating the country feeds the observer in onViewCreated, which redraws the
                // selector with the new choice.
                viewModel.setOperatedCountry(country)
                dismissCountryPopup()
            }
        }
        countryPopup = PopupWindow(
            /* contentView = */ listViewLayout,
            /* width = */ popupWidth,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.country_popup_background))
            // With the background drawable set above, touches outside the window dismiss it.
            isOutsideTouchable = true
            // Zero turns off the window's show and hide animations.
            animationStyle = 0
        }
    }

    private fun dismissCountryPopup() {
        countryPopup?.dismiss()
    }

    private fun initCountrySelector() {
        val owner = requireActivity()
        // The adapter receives a callback that closes the popup, so it can dismiss the list
        // itself.
        countryAdapter = CountryAdapter(owner) { dismissCountryPopup() }

        binding.frameContainer.setOnClickListener { anchor ->
            // This event is sent on each tap of the selector.
            analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_COUNTRY_SELECTOR)
            // A showing popup is closed first. The window is built only when none exists, so later
            // taps reshow the same instance.
            countryPopup?.dismiss()
            if (countryPopup == null) showCountryPopup(binding.frameContainer)
            // the negative offset lays the popup over the selector itself
            countryPopup!!.showAsDropDown(anchor, 0, -anchor.height)
        }

        binding.apply {
            section6.setOnClickListener {
                // The country is read from the LiveData's current value, which may be null before
                // the view model has delivered one. Null and unlisted countries fall to the else
                // branch.
                val url = when (viewModel.getOperatedCountry().value) {
                    Country.GERMANY -> "https://charging.example/de/privacy-app"
                    Country.NETHERLANDS -> "https://charging.example/nl/privacy-app"
                    Country.SWEDEN -> "https://charging.example/se/privacy-app"
                    else -> null
                }
                // The analytics event is logged only when a page exists. Otherwise the user gets a
                // long toast instead.
                if (url != null) {
                    analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_PRIVACY_POLICY)
                    ExternalLinkOpener.open(requireActivity(), url)
                } else
                    Toast.makeText(
                        context,
                        "This country is not yet fully supported.",
                        Toast.LENGTH_LONG
                    ).show()
            }
            section8.setOnClickListener {
                val url = when (viewModel.getOperatedCountry().value) {
                    Country.GERMANY -> "https://charging.example/de/terms-app"
                    Country.NETHERLANDS -> "https://charging.example/nl/terms-app.pdf"
                    Country.SWEDEN -> "https://charging.example/se/terms-app"
                    else -> null
                }
                // For a null or unlisted country nothing happens: no event, no page, and, unlike
                // the privacy row, no toast.
                if (url != null) {
                    analytics.trackEvent(AnalyticsEvent2.MORE_WILL_NAVIGATE_TO_TERMS_AND_CONDITIONS)
                    ExternalLinkOpener.open(requireActivity(), url)
                }
            }
        }
    }

    /** A destination not in the build yet, made by name (then: its constructor). */
    private fun notYetBuilt(className: String) =
        parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)

    companion object
}
