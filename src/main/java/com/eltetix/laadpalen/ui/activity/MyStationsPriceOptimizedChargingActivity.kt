/*
 * Runs a step-by-step setup flow for price-optimized charging at one station, with the view model
 * holding the current step and the activity only drawing it. onCreate hands the station name to
 * the view model and picks a starting step, either PREVIEW or HOW_IT_WORKS, only when the view
 * model has no step yet. Each change of currentStep swaps in that step's fragment, updates the
 * page indicator and shows or hides the back button. The on-screen back button asks the view model
 * for the previous step. System back logs a cancel event and then uses the default back handling.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.core.ViewIds
import app.onboarding.BatteryCapacityFragment
import app.onboarding.OnboardingScheduleFragment
import app.onboarding.PriceOptimizedHowItWorksFragment
import app.onboarding.PriceOptimizedOnboardingEditFragment
import app.onboarding.PriceOptimizedScheduleSummaryFragment
import app.onboarding.PriceOptimizedVolumeFragment
import com.eltetix.laadpalen.databinding.ActivityMyStationsPriceOptimizedChargingBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel.NumberedItem
import extensions.hide
import extensions.visible as show
import javax.inject.Inject

class MyStationsPriceOptimizedChargingActivity : Hilt_MyStationsPriceOptimizedChargingActivity() {

    /**
     * Set by Hilt injection through the generated base class and used only when system back is
     * pressed.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Activity-scoped, so it keeps currentStep across configuration changes while the activity
     * object is recreated.
     */
    private val viewModel: PriceOptimizedOnboardingViewModel by viewModels()

    /**
     * Created on first access, which happens on the main thread in onCreate when the back-button
     * listener is set, before setContentView uses it.
     */
    private val binding: ActivityMyStationsPriceOptimizedChargingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMyStationsPriceOptimizedChargingBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        analytics.trackEvent(AnalyticsEvent2.POC_CANCEL_CLICKED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty name rather than null.
        val stationName = intent.getStringExtra(STATION_NAME) ?: ""
        val isPreview = intent.getBooleanExtra(SHOW_PREVIEW, false)
        
        viewModel.apply {
            setStationName(stationName)
            // Preview intents start on the summary screen; plain intents start at the explanation
            // step.
            val initialStep = if (isPreview) NumberedItem.PREVIEW else NumberedItem.HOW_IT_WORKS
            // Skipped when a step already exists, for example after rotation on SCHEDULE, so the
            // flow is not reset to its first step.
            if (currentStep.value == null) navigateTo(initialStep)
        }

        // The step's number and whether it is numbered drive the indicator, alongside the fragment
        // swap in showStep.
        viewModel.currentStep.observe(this) { step ->
            showStep(step!!)
            binding.pageIndicator.updatePage(step.number, step.isNumbered)
        }

        // The back button returns to the previous step, if there is one
        binding.clBackButton.setOnClickListener {
            // Null means there is no earlier step, and the click then does nothing.
            val previousStep = viewModel.previousStep()
            if (previousStep != null) {
                viewModel.navigateTo(previousStep)
            }
        }

        setContentView(binding.root)
    }

    private fun showStep(step: NumberedItem) {
        updateBackButton(step)
        
        val fragment = createStepFragment(step)

        replaceStep(ViewIds.stepFragmentContainer, fragment)
    }

    private fun updateBackButton(step: NumberedItem) {
        if (step.hasBackButton) {
            binding.clBackButton.show()
        } else {
            binding.clBackButton.hide()
        }
    }

    /**
     * Because the when is used as a value, adding a NumberedItem entry forces a branch here. Two
     * pairs of steps share a fragment class but differ in how it is created: constructor versus
     * newInstance or createInstance.
     */
    private fun createStepFragment(step: NumberedItem): Fragment {
        return when (step) {
            NumberedItem.HOW_IT_WORKS -> PriceOptimizedHowItWorksFragment()
            NumberedItem.BATTERY_CAPACITY -> BatteryCapacityFragment.newInstance()
            NumberedItem.ADJUST_BATTERY_CAPACITY -> BatteryCapacityFragment()
            NumberedItem.VOLUME_TO_CHARGE -> PriceOptimizedVolumeFragment()
            NumberedItem.SCHEDULE -> OnboardingScheduleFragment()
            NumberedItem.SUMMARY -> PriceOptimizedScheduleSummaryFragment()
            NumberedItem.PREVIEW -> PriceOptimizedScheduleSummaryFragment.createInstance()
            NumberedItem.EDIT -> PriceOptimizedOnboardingEditFragment()
        }
    }

    /**
     * Replaces whatever is in the container under one tag and adds nothing to the back stack, so
     * system back does not move through earlier steps.
     */
    private fun replaceStep(
        @IdRes containerViewId: Int,
        fragment: Fragment,
    ) {
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, FRAGMENT_TAG_STEP).commit()
    }

    companion object {
        private const val STATION_NAME = "STATION_NAME"
        private const val SHOW_PREVIEW = "SHOW_PREVIEW"
        private const val FRAGMENT_TAG_STEP = "optimize_charging_step"

        /**
         * Omits SHOW_PREVIEW, so onCreate reads false and starts at HOW_IT_WORKS.
         */
        fun createIntent(context: Context, stationName: String): Intent {
            return Intent(context, MyStationsPriceOptimizedChargingActivity::class.java).apply {
                putExtra(STATION_NAME, stationName)
            }
        }

        /**
         * Adds SHOW_PREVIEW=true to the normal intent so the flow opens on PREVIEW.
         */
        fun createPreviewIntent(context: Context, stationName: String): Intent {
            return createIntent(context, stationName).apply {
                putExtra(SHOW_PREVIEW, true)
            }
        }
    }
}
