/*
 * Opens an editor for a station's schedule rules for each day. Every intent extra is copied under
 * the same key into the arguments of an EditRulesPerDayFragment. That fragment is placed in the
 * rules container only on a fresh start. The layout binding comes from inflateBinding.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewIds
import app.schedule.ui.EditRulesPerDayFragment
import com.eltetix.laadpalen.databinding.ActivityEditRulesPerDayBinding

class MyStationsScheduleRulesEditorActivity :
    Hilt_MyStationsScheduleRulesEditorActivity<ActivityEditRulesPerDayBinding>() {

    /**
     * Inflates into the given parent using the given attach flag, so the caller decides where the
     * layout lives.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean,
    ): ActivityEditRulesPerDayBinding {
        return ActivityEditRulesPerDayBinding.inflate(
            layoutInflater,
            viewGroup,
            attachToParent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Optional: when it is null, no rule is preselected and the key is left out of the
        // arguments.
        val selectedRule = intent.getSerializableExtra(SELECTED_DAY_RULE)
        // The schedule and the station name are required, and the !! calls throw if the caller
        // left either one out.
        val currentSchedule = intent.getSerializableExtra(CURRENT_SCHEDULE)!!
        val stationName = intent.getStringExtra(STATION_NAME)!!
        // Defaults to false when the flag is absent.
        val onboardingSetup = intent.getBooleanExtra(ONBOARDING_SETUP, false)

        val fragment =
            EditRulesPerDayFragment().apply {
                val bundle = Bundle()
                // The fragment can detect "no selected rule" by a missing key rather than a null
                // value.
                if (selectedRule != null) {
                    bundle.putSerializable(SELECTED_DAY_RULE, selectedRule)
                }
                bundle.putSerializable(CURRENT_SCHEDULE, currentSchedule)
                bundle.putString(STATION_NAME, stationName)
                bundle.putBoolean(ONBOARDING_SETUP, onboardingSetup)
                arguments = bundle
            }
        // This tolerates a commit after state is saved instead of throwing. The fragment is
        // added only on the first onCreate; a restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(ViewIds.rulesFragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The same key strings serve both as intent extras and as fragment argument keys.
         */
        private const val SELECTED_DAY_RULE = "SELECTED_DAY_RULE"
        private const val CURRENT_SCHEDULE = "CURRENT_SCHEDULE"
        private const val STATION_NAME = "STATION_NAME"
        private const val ONBOARDING_SETUP = "ONBOARDING_SETUP"
    }
}
