/*
 * Shows a summary of a price-optimized charging schedule (selected days, end hour, battery
 * capacity, low and high battery levels) by observing the activity-scoped onboarding view model.
 * In preview mode it also loads the station's stored config through the config view model, shows
 * skeleton placeholders according to the load state, and copies any loaded config into the
 * onboarding view model, whose observers then redraw the views. The second button finishes the
 * activity, returning a result only outside preview. The edit button logs an analytics event and
 * navigates to the edit step.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingScheduleSummaryBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen

class PriceOptimizedScheduleSummaryFragment : BaseFragment() {

    /**
     * Must be assigned before the edit button is clicked, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nuonAnalytics: AnalyticsTracker

    private val binding by viewBinding(FragmentPriceOptimizedOnboardingScheduleSummaryBinding::bind)
    private val onboardingViewModel by activityViewModels<PriceOptimizedOnboardingViewModel>()
    private val chargingConfigViewModel by activityViewModels<PriceOptimizedChargingConfigViewModel>()
    /**
     * Built on first access, which happens only from the load-state observer, so outside preview
     * mode no skeletons are ever bound.
     */
    private val skeletonViews: List<ViewSkeletonScreen> by lazy { createSkeletonViews() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_price_optimized_onboarding_schedule_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only showContent, reached on the NotLoaded state, makes this layout visible again.
        binding.bottomLayout.visibility = View.GONE

        val stationName = onboardingViewModel.stationName

        // Only preview mode loads a stored config; otherwise the view model already holds the
        // values the user chose.
        if (isPreview()) {
            observeConfig(stationName)
        }

        binding.chargingCarBatteryView.setBatteryCapacity(100)

        val daySelectorAdapter = DaySelectorAdapter(false)
        binding.recyclerView.adapter = daySelectorAdapter

        onboardingViewModel.apply {
            selectedDays.observe(viewLifecycleOwner) {
                // Days are sorted by WeekDay's natural order and joined with the default ", "
                // separator.
                binding.startTimeText.text = it.sorted().joinToString { weekDay ->
                    formatWeekDay(weekDay)
                }
                daySelectorAdapter.setActiveDays(it)
            }

            endHour.observe(viewLifecycleOwner) {
                binding.inputField.text =
                    SpannableStringBuilder.valueOf(PriceOptimizedOnboardingViewModel.formatHour(it))
            }

            batteryCapacity().observe(viewLifecycleOwner) {
                binding.durationText.text = it.toInt().toString()
            }

            highBatteryLevel().observe(viewLifecycleOwner) { batteryValue ->
                binding.chargingCarBatteryView.setHighBatteryLevel(batteryValue)
            }

            lowBatteryLevel().observe(viewLifecycleOwner) { batteryValue ->
                binding.chargingCarBatteryView.setLowBatteryLevel(batteryValue)
            }
        }

        // In preview the activity closes with no result; otherwise the caller gets RESULT_OK plus
        // the set-up flag and station name.
        binding.secondButton.setOnClickListener {
            if (isPreview()) {
                requireActivity().finish()
            } else {
                finishWithStation(stationName)
            }
        }
        binding.button.setOnClickListener {
            nuonAnalytics.trackEvent(AnalyticsEvent.POC_EDIT_CLICKED)
            onboardingViewModel.navigateTo(PriceOptimizedOnboardingViewModel.NumberedItem.EDIT)
        }
    }

    private fun observeConfig(stationName: String) {
        // Loaded hides the skeletons but leaves the bottom layout as it is; only NotLoaded also
        // reveals the bottom layout.
        chargingConfigViewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is PriceOptimizedChargingConfigViewModel.LoadState.Loaded -> hideSkeletons()
                is PriceOptimizedChargingConfigViewModel.LoadState.Loading -> showSkeletons()
                is PriceOptimizedChargingConfigViewModel.LoadState.NotLoaded -> showContent()
            }
        }

        // A null config is ignored, so earlier values in the onboarding view model stay on screen.
        chargingConfigViewModel.configLiveData.observe(viewLifecycleOwner) { config ->
            config?.let { applyConfig(it) }
        }

        // Called after both observers are attached, so the states this load produces reach the
        // skeleton and config handlers.
        chargingConfigViewModel.loadConfig(stationName)
    }

    private fun finishWithStation(stationName: String) {
        val resultIntent = Intent().apply {
            putExtra("WAS_PRICE_OPTIMIZED_SCHEDULE_SET_UP", true)
            putExtra("STATION_NAME", stationName)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Returns false when there are no arguments or the key is absent.
     */
    private fun isPreview(): Boolean = arguments?.getBoolean("SHOW_AS_PREVIEW") ?: false

    private fun formatWeekDay(weekDay: WeekDay): String =
        weekDay.getDayName(requireContext())

    private fun applyConfig(config: PriceOptimizedChargingConfig) {
        onboardingViewModel.apply {
            setBatteryCapacity(config.batteryCapacity)
            // The config's current charge becomes the low level and its expected charge becomes
            // the high level.
            setLowBatteryLevel(config.stateOfCharge.current.toFloat())
            setHighBatteryLevel(config.stateOfCharge.expected.toFloat())
            setEndHour(config.endHour)
            // Spreads the list into the vararg parameter.
            updateDays(*config.days.toTypedArray())
        }
    }

    private fun showContent() {
        hideSkeletons()
        binding.bottomLayout.visibility = View.VISIBLE
    }

    private fun showSkeletons() {
        skeletonViews.forEach { skeletonView -> skeletonView.show() }
    }

    private fun hideSkeletons() {
        skeletonViews.forEach { skeletonView -> skeletonView.hide() }
    }

    private fun createSkeletonViews(): List<ViewSkeletonScreen> = listOf(
        createSkeletonHolder(binding.skeletonHeader),
        createSkeletonHolder(binding.skeletonVolumeToCharge),
        createSkeletonHolder(binding.skeletonSchedule),
        createSkeletonHolder(binding.skeletonDescription)
    )

    /**
     * Each holder calls show() on creation, so the first showSkeletons or hideSkeletons creates
     * all four visible. If Loaded arrives first, they are created shown and hidden at once.
     */
    private fun createSkeletonHolder(view: View): ViewSkeletonScreen =
        Skeleton.bind(view)
            .load(R.layout.layout_skeleton)
            .color(R.color.skeleton_shimmer)
            .angle(0)
            .duration(1000)
            .show()

    companion object {

        // Sets the preview flag that isPreview reads, which switches on config loading and the
        // result-free finish.
        fun createInstance() = PriceOptimizedScheduleSummaryFragment().apply {
            arguments = bundleOf("SHOW_AS_PREVIEW" to true)
        }
    }
}
