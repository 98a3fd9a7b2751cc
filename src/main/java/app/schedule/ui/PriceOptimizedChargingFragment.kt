/*
 * Shows one charging station's price-optimized charging setting as a card: a loading skeleton
 * while the view model loads, then a not-configured prompt, a configured summary with an on/off
 * switch, or nothing at all. The station name comes from the arguments set by newInstance.
 * onViewCreated builds the skeleton, observes the view model's two LiveData streams, and then
 * calls bindStation, which wires the listeners and calls refreshConfig to start the load. The
 * switch pushes ON or OFF to the view model. The card and the set-up button open the schedule
 * activity, and a result flagged as set up reloads the config.
 */
package app.schedule.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.onboarding.getDayName
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import extensions.hide as gone
import extensions.visible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.enums.ActivityRequestCode
import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.ConfigState
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationPriceOptimizedChargingBinding
import com.eltetix.laadpalen.ui.activity.MyStationsPriceOptimizedChargingActivity
import com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel
import javax.inject.Inject

class PriceOptimizedChargingFragment : BaseFragment() {

    private val binding by viewBinding(FragmentMyChargingStationPriceOptimizedChargingBinding::bind)

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    private val viewModel: PriceOptimizedChargingConfigViewModel by viewModels()

    /**
     * Built for each view in onViewCreated, as it reads binding; a view rebuilt from the back
     * stack gets its own.
     */
    private lateinit var chartOptions: SkeletonScreen

    /**
     * This is null when the fragment was not built through newInstance; then bindStation never
     * runs and the skeleton from onViewCreated stays on screen.
     */
    private val stationName by lazy { arguments?.getString("STATION_NAME") }

    /**
     * A null state is ignored, so the skeleton keeps showing until a real state arrives. Any state
     * other than the two named ones counts as configured, and the switch is checked only for ON.
     */
    private fun renderConfigState(configState: ConfigState?) {
        configState ?: return
        chartOptions.hide()
        binding.vSkeletonLoadingPriceOptimizedCharging.gone()
        when (configState) {
            // The state hides the fragment's whole root view, not just one container.
            ConfigState.NOT_AVAILABLE -> requireView().gone()
            ConfigState.NOT_CONFIGURED -> binding.csNotConfiguredStateContainer.visible()
            else -> {
                binding.csConfiguredStateContainer.visible()
                binding.swPriceOptimizedCharging.isChecked = configState == ConfigState.ON
            }
        }
        // This tells the parent fragment manager that a state has been rendered, under the key
        // "load_price_optimized_state", each time a non-null state arrives.
        parentFragmentManager.setFragmentResult(
            "load_price_optimized_state",
            bundleOf("state_loaded" to true)
        )
    }

    /**
     * The method shows the skeleton again and hides both state containers, so the old content
     * disappears until renderConfigState draws the new state.
     */
    private fun refreshConfig(stationName: String) {
        viewModel.loadConfig(stationName)
        chartOptions.show()
        binding.csNotConfiguredStateContainer.gone()
        binding.csConfiguredStateContainer.gone()
    }

    private fun bindStation(stationName: String) {
        // This value is only a placeholder until the loaded state sets it in renderConfigState.
        binding.swPriceOptimizedCharging.isChecked = true
        binding.swPriceOptimizedCharging.setOnClickListener {
            // A SwitchCompat toggles before its click listener runs, so isChecked is already the
            // new value the user chose.
            viewModel.applyConfigState(stationName, if ((it as SwitchCompat).isChecked) ChangeConfigState.ON else ChangeConfigState.OFF)
        }
        binding.csConfiguredStateContainer.setOnClickListener {
            nuonAnalytics.trackEvent(AnalyticsEvent.POC_VIEW_CLICKED)
            // The request code is the enum ordinal, and onActivityResult matches results by that
            // same ordinal.
            startActivityForResult(
                MyStationsPriceOptimizedChargingActivity.createPreviewIntent(requireContext(), stationName),
                ActivityRequestCode.SETUP_PRICE_OPTIMIZED_SCHEDULE.ordinal
            )
        }
        binding.btnSetUpPriceOptimizedCharging.setOnClickListener {
            nuonAnalytics.trackEvent(AnalyticsEvent.POC_SETUP_BUTTON_CLICKED)
            startActivityForResult(
                MyStationsPriceOptimizedChargingActivity.createIntent(requireContext(), stationName),
                ActivityRequestCode.SETUP_PRICE_OPTIMIZED_SCHEDULE.ordinal
            )
        }
        refreshConfig(stationName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked; only the boolean extra decides whether to reload. A
        // missing extra reads as false.
        if (requestCode == ActivityRequestCode.SETUP_PRICE_OPTIMIZED_SCHEDULE.ordinal
            && data?.extras?.getBoolean("WAS_PRICE_OPTIMIZED_SCHEDULE_SET_UP") == true
        ) {
            stationName?.let { refreshConfig(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_charging_station_price_optimized_charging, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skeleton is shown at once, before any state is requested, so the card shows loading
        // from the first frame.
        chartOptions = Skeleton.bind(binding.vSkeletonLoadingPriceOptimizedCharging)
            .load(R.layout.skeleton_item_layout)
            .color(R.color.skeletonShimmer)
            .angle(0)
            .duration(1000)
            .show()
        viewModel.configStateLiveData.observe(viewLifecycleOwner) {
            renderConfigState(it)
        }
        viewModel.configLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // An endHour of 7 is formatted as "07:00".
            binding.tvEndHour.text = getString(R.string.endHourFormat, String.format("%02d:00", it.endHour))
            // The volume is truncated toward zero, so 12.7 is shown as "12".
            binding.tvVolumeToCharge.text = getString(R.string.volumeFormat, it.volumeToCharge.toInt().toString())
            // Days are sorted in their natural order and joined with joinToString's default ", "
            // separator.
            binding.tvDays.text = it.days.sorted().joinToString { day -> day.getDayName(requireContext()) }
        }

        stationName?.let {
            bindStation(it)
        }
    }

    companion object {
        /**
         * Stores the station name under "STATION_NAME", the key that stationName reads back.
         */
        fun newInstance(stationName: String) = PriceOptimizedChargingFragment().apply {
            arguments = bundleOf("STATION_NAME" to stationName)
        }
    }
}
