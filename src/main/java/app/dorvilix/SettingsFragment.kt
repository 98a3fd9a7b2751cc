/*
 * Settings screen that fills its rows from AppConfig and from the hostname LiveData in
 * SettingsViewModel. The onboarding switch writes FEATURE_ONBOARDING_ENABLED back to config on
 * every change. Tapping the content row opens ChangeInchargeApiAddressFragment as a dialog. The
 * primary button starts the IntentFactory intent, and the secondary one puts MapViewFragment in
 * place of the activity's fragment container. config and nuonAnalytics are lateinit and must be
 * set before onViewCreated. The back icon disables itself on tap until onResume.
 */
package app.dorvilix

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.config.AppConfig
import app.config.AppConfig.BooleanKey.FEATURE_ONBOARDING_ENABLED
import app.config.AppConfig.ConfigKey.FEATURE_ONBOARDING_VERSION
import app.config.AppConfig.ConfigKey.TERMS_AND_CONDITIONS_APPROVED_APP_VERSION
import app.core.ViewIds
import app.extensions3.getStatusBarHeight
import ui.makeVisible
import app.net.IntentFactory
import app.ui.fragment.ChangeInchargeApiAddressFragment
import com.eltetix.laadpalen.databinding.FragmentSettingsBinding
import com.eltetix.laadpalen.viewmodel.SettingsViewModel
import mapview.MapViewFragment

@Suppress("UNUSED_PARAMETER")
class SettingsFragment : ProfileFragmentBase() {

    private val binding by viewBinding(FragmentSettingsBinding::bind)
    private val viewModel: SettingsViewModel by viewModels()
    lateinit var config: AppConfig
    lateinit var nuonAnalytics: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.eltetix.laadpalen.R.layout.fragment_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.iconImage.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the section layout below the status
        // bar.
        val paddingTop = requireActivity().getStatusBarHeight()
        binding.sectionLayout.setPadding(0, paddingTop, 0, 0)
        binding.iconImage.setOnClickListener(::onBackClick)
        setupViews()
        nuonAnalytics.trackScreen(AnalyticsScreen.SETTINGS)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
        // Ignores repeated taps until onResume re-enables the icon, so one gesture cannot go back
        // twice.
        view.isEnabled = false
    }

    private fun onInfoClick(view: View) {
        val dialog = ChangeInchargeApiAddressFragment()
        dialog.show(
            requireFragmentManager(),
            ""
        )
    }

    private fun onOnboardingToggled(button: CompoundButton, checked: Boolean) {
        // Saved at once, with no confirm step, so the switch and the stored flag always change
        // together.
        config.setBoolean(FEATURE_ONBOARDING_ENABLED, checked)
    }

    private fun onHelpClick(view: View) {
        startActivity(IntentFactory.createIntent(requireContext()))
    }

    private fun onLegalClick(view: View) {
        // Because no addToBackStack call is made, pressing back afterwards does not bring this
        // settings screen back.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragment_container, MapViewFragment())
            .commit()
    }

    /**
     * The numeric config values are set as raw strings, which is why the translation lint check is
     * suppressed here.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binding.valueText.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.toggleSwitch.makeVisible()

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so binding
        // is not touched after that.
        viewModel.hostnameLiveData.observe(viewLifecycleOwner) {
            binding.subtitleText.text = it
        }
        binding.contentLayout.setOnClickListener(::onInfoClick)
        // The switch state is loaded before its listener is attached, so the initial setChecked
        // does not call onOnboardingToggled and write the same value back.
        binding.toggleSwitch.isChecked = config.getBoolean(FEATURE_ONBOARDING_ENABLED)
        binding.toggleSwitch.setOnCheckedChangeListener(::onOnboardingToggled)
        // The stored longs are shown as plain decimal text. For example, a stored version of 42 is
        // shown as "42".
        binding.detailText.text = config.getLong(TERMS_AND_CONDITIONS_APPROVED_APP_VERSION).toString()
        binding.titleText.text = config.getLong(FEATURE_ONBOARDING_VERSION).toString()
        binding.primaryButton.setOnClickListener(::onHelpClick)
        binding.secondaryButton.setOnClickListener(::onLegalClick)
    }

}
