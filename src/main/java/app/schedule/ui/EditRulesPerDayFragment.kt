/*
 * Runs a screen for editing a charging station's schedule. It reads the station name, the current
 * schedule and an optional selected day rule from its arguments, and hands the name and schedule
 * to a view model scoped to the activity. It places a weekday selector and a charging-schedule
 * editor as child fragments, passing the selected rule down to them. The view model's validity
 * stream enables or disables the save button. A save returns the updated schedule to the calling
 * activity and then finishes it.
 */
package app.schedule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.ColorIds
import androidx.core.content.ContextCompat
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.ViewIds
import com.drarorio.domain.model.DayRule
import com.drarorio.domain.model.Schedule
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.FragmentEditRulesPerDayBinding
import com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel

class EditRulesPerDayFragment : BaseFragment() {

    val binding by viewBinding(FragmentEditRulesPerDayBinding::bind)
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that obtains it through activityViewModels.
     */
    private val viewModel: MyChargingStationEditScheduleViewModel by activityViewModels()

    private fun returnResultAndFinish() {
        // If the schedule LiveData holds null, no result is set here and the activity still
        // finishes, so the caller receives whatever result was set earlier, which is canceled by
        // default.
        val updatedSchedule = viewModel.getScheduleLiveData().value
        if (updatedSchedule != null) {
            val result = Intent().apply {
                putExtra("SCHEDULE_KEY", updatedSchedule)
                // The double-bang throws if the argument lacks STATION_NAME, which onViewCreated
                // also requires.
                putExtra("STATION_NAME", requireArguments().getString("STATION_NAME")!!)
            }
            requireActivity().setResult(Activity.RESULT_OK, result)
        }

        requireActivity().finish()
    }

    /**
     * The enabled flag and the colors change together, so a disabled button also looks disabled.
     */
    fun updateButtonState(isValid: Boolean) {
        binding.saveButton.isEnabled = isValid
        if (isValid) {
            binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.buttonEnabledText))
            binding.saveButton.setBackgroundResource(DrawableRes.buttonEnabledBackground)
        } else {
            binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.buttonDisabledText))
            binding.saveButton.setBackgroundResource(DrawableRes.buttonDisabledBackground)
        }
    }

    fun showRulesPanel() {
        setPanelVisibilities(View.GONE, View.VISIBLE)
    }

    // Toggles between the onboarding hint and the day rules list.
    fun setPanelVisibilities(onboardingVisibility: Int, rulesVisibility: Int) {
        binding.onboardingInclude.root.visibility = onboardingVisibility
        binding.dayRulesList.visibility = rulesVisibility
    }

    /**
     * getBoolean yields false when the key is absent, so the rules list is shown directly.
     */
    fun isOnboardingSetup(): Boolean = requireArguments().getBoolean("ONBOARDING_SETUP")

    fun setupPanels() {
        if (isOnboardingSetup()) showOnboardingPanel() else showRulesPanel()
        // The listener is attached in both cases but can only be tapped while the onboarding panel
        // is visible.
        binding.onboardingInclude.continueButton.setOnClickListener {
            showRulesPanel()
        }
    }

    fun showOnboardingPanel() {
        setPanelVisibilities(View.VISIBLE, View.GONE)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutIds2.fragmentEditRulesPerDay, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selected rule is optional; when it is null, neither child receives a day or a rule.
        val selectedDayRule = requireArguments().getSerializable("SELECTED_DAY_RULE")
        val stationName = requireArguments().getString("STATION_NAME")!!
        val currentSchedule = requireArguments().getSerializable("CURRENT_SCHEDULE")!! as Schedule

        viewModel.initForEdit(stationName, currentSchedule)
        binding.saveButton.setOnClickListener {
           // Each tap requests a save and observes the returned LiveData; its first emission,
           // whatever its value, returns the result and finishes.
           viewModel.saveSchedule().observe(viewLifecycleOwner) {
                returnResultAndFinish()
           }
        }

        viewModel.getValidLiveData().observe(viewLifecycleOwner) { isValid ->
            updateButtonState(isValid)
        }

        val weekDaySelectFragment = WeekDaySelectFragment()
        weekDaySelectFragment.arguments = Bundle().apply {
            if (selectedDayRule != null) {
                putString("SELECTED_DAY", (selectedDayRule as DayRule).day)
            }
        }
        val chargingScheduleFragment = ChargingScheduleFragment()
        chargingScheduleFragment.arguments = Bundle().apply {
            if (selectedDayRule != null) {
                putSerializable("SELECTED_DAY_RULE", selectedDayRule as DayRule)
            }
        }

        // Using replace keeps a single fragment in each container.
        childFragmentManager.beginTransaction()
            .replace(ViewIds.weekDaySelectContainer, weekDaySelectFragment)
            .replace(ViewIds.chargingScheduleContainer, chargingScheduleFragment)
            .commit()

        setupPanels()
    }

    companion object
}
