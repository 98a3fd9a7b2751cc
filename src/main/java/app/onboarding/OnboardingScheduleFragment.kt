/*
 * Drives the onboarding step where the user picks charging weekdays and an end hour, then saves a
 * price-optimized charging config. Day taps and end-hour changes go to the activity-scoped
 * onboarding view model, and its LiveData feed the day adapter and the end-time text back. The end
 * hour makes a round trip through the text view: the picker writes formatted text, the text
 * watcher parses and stores the hour, and the observer rewrites the text only when it differs.
 * Saving validates first, then hands the station name and built config to the fragment-scoped
 * config view model, whose send state toggles the button or moves on to the summary step.
 */
package app.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.LayoutIds2
import app.schedule.ui.HourPickerDialog
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingScheduleBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel

class OnboardingScheduleFragment : BaseFragment() {

    /**
     * Bound from the fragment's root view, so it can only be read after onCreateView has returned
     * a view.
     */
    val binding by viewBinding(FragmentPriceOptimizedOnboardingScheduleBinding::bind)

    private val onboardingViewModel: PriceOptimizedOnboardingViewModel by activityViewModels()

    private val chargingConfigViewModel: PriceOptimizedChargingConfigViewModel by viewModels()

    /**
     * Must be assigned before the save button is tapped, because the click handler reads it.
     */
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutIds2.fragment_price_optimized_onboarding_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap only toggles the day in the view model; the adapter shows the change when the
        // selectedDays observer below calls setActiveDays.
        val calendarAdapter = DaySelectorAdapter(clickEnabled = true) { day ->
            onboardingViewModel.toggleDay(day)
        }
        binding.rvWeekDays.adapter = calendarAdapter

        onboardingViewModel.selectedDays.observe(viewLifecycleOwner) { days ->
            calendarAdapter.setActiveDays(days)
        }

        val tvEndTime = binding.tvEndTime
        tvEndTime.setOnClickListener {
            // The current end hour may be null, and in that case showTimePicker opens the dialog
            // at 6.
            showTimePicker(binding.tvEndTime, onboardingViewModel.endHour.value)
        }
        tvEndTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This runs both for picker results and for the observer's own setText, so every text
            // change ends in setEndHour when the text parses.
            override fun afterTextChanged(s: Editable?) {
                applyHour(s?.toString())
            }
        })

        binding.btnSave.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent2.POC_SAVE_CLICKED)
            // When the onboarding data is invalid, nothing is sent and the button stays enabled.
            if (onboardingViewModel.isValid()) {
                chargingConfigViewModel.saveConfig(onboardingViewModel.stationName, onboardingViewModel.buildConfig())
            }
        }

        onboardingViewModel.endHour.observe(viewLifecycleOwner) { hour ->
            val formatted = PriceOptimizedOnboardingViewModel.formatHour(hour)
            // Without this check, a setText would fire the text watcher, which calls setEndHour,
            // which fires this observer again, repeating for as long as the text and the stored
            // hour disagree.
            if (formatted != binding.tvEndTime.text.toString()) {
                binding.tvEndTime.setText(formatted)
            }
        }

        chargingConfigViewModel.sendStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PriceOptimizedChargingConfigViewModel.SendState.Sending -> {
                    // Disabled while sending, so repeated taps cannot start a second save.
                    binding.btnSave.isEnabled = false
                }

                is PriceOptimizedChargingConfigViewModel.SendState.Sent -> {
                    // The button stays disabled on success, since the flow moves on to the summary
                    // step.
                    onboardingViewModel.navigateTo(PriceOptimizedOnboardingViewModel.NumberedItem.SUMMARY)
                }

                is PriceOptimizedChargingConfigViewModel.SendState.NotSent -> {
                    // Re-enabled after a failed send so the user can try saving again.
                    binding.btnSave.isEnabled = true
                }
            }
        }
    }

    private fun parseHour(text: String?): Int? {
        // Takes the digits before the first colon, so "07:00" gives 7 and text without a colon is
        // parsed whole; non-numeric text gives null.
        return text?.substringBefore(':')?.toIntOrNull()
    }

    private fun applyHour(text: String?) {
        // Text that does not parse is ignored and leaves the stored end hour unchanged.
        parseHour(text)?.let {
            onboardingViewModel.setEndHour(it)
        }
    }

    private fun showTimePicker(target: TextView, currentHour: Int?) {
        HourPickerDialog.show(
            manager = parentFragmentManager,
            hour = currentHour ?: 6
        ) { selectedHour ->
            target.text = PriceOptimizedOnboardingViewModel.formatHour(selectedHour)
        }
    }
}
