/*
 * Lets the user edit a price-optimized charging setup (end hour, charging days and low and high
 * battery levels) and save it. Widget changes go into the activity-scoped onboarding view model,
 * and LiveData observers write its values back into the views. Saving builds a config from the
 * onboarding view model and passes it, with the station name, to the charging config view model.
 * That view model's send state then disables the save button while sending, enables it again when
 * nothing was sent, and finishes the activity once the config is sent.
 */
package app.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.core.LayoutIds
import app.extensions3.getValueOrDefault
import app.schedule.ui.HourPickerDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingEditBinding
import com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel
import javax.inject.Inject

class PriceOptimizedOnboardingEditFragment : BaseFragment() {

    private val binding by viewBinding(FragmentPriceOptimizedOnboardingEditBinding::bind)

    private val onboardingViewModel by activityViewModels<PriceOptimizedOnboardingViewModel>()

    private val chargingConfigViewModel by activityViewModels<PriceOptimizedChargingConfigViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_price_optimized_onboarding_edit, container, false)
    }

    /**
     * Read only in the save click listener. If it is read before injection, lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A day tap only toggles the day in the view model. The selectedDays observer then calls
        // setActiveDays, so the adapter's highlighted days always come from the view model.
        val daysAdapter = DaySelectorAdapter(true) { onboardingViewModel.toggleDay(it) }
        with(binding) {
            carBatteryView.setBatteryCapacity(100)
            // Labels for every weekday in sorted order, joined by joinToString's default ", "
            // separator.
            tvAllDays.text = WeekDay.values().sorted().joinToString(transform = { it.getDayLabel() })
            rvDays.adapter = daysAdapter
            tvEndTime.apply {
                // The fallback of 6 matches the one in showTimePicker, so the text and the picker
                // start on the same hour.
                val hour = onboardingViewModel.endHour.getValueOrDefault(6)
                text = SpannableStringBuilder.valueOf(PriceOptimizedOnboardingViewModel.formatHour(hour))
                // The picker opens at the view model's hour, not at whatever the text shows.
                setOnClickListener { showTimePicker(this, onboardingViewModel.endHour.value) }
                // The watcher is added after the initial text is set on the line above, so that
                // first value is not sent back to the view model.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The picker changes only the text, and this callback parses it back into the
                    // view model. For text like "07:00", 7 is stored. If the text doesn't parse,
                    // the stored end hour is left unchanged.
                    override fun afterTextChanged(s: Editable?) {
                        parseCapacity(s?.toString())
                            ?.let { onboardingViewModel.setEndHour(it) }
                    }
                })
            }
            volumeToChargeSelector.apply {
                // The fallbacks 0 and 100 are used when a level has no value yet. The listeners
                // are attached after setRange.
                val lowValue = onboardingViewModel.lowBatteryLevel().getValueOrDefault(0.0F)
                val highValue = onboardingViewModel.highBatteryLevel().getValueOrDefault(100.0F)
                setRange(lowValue, highValue)
                setOnLowLevelChangeListener { level -> onboardingViewModel.setLowBatteryLevel(level) }
                setOnHighLevelChangeListener { level -> onboardingViewModel.setHighBatteryLevel(level) }
            }
            btnSave.setOnClickListener {
                nuonAnalytics.trackEvent(AnalyticsEvent.POC_SAVE_CLICKED)
                chargingConfigViewModel.saveConfig(
                    onboardingViewModel.stationName,
                    onboardingViewModel.buildConfig()
                )
            }
            btnAdjustBatteryCapacity.setOnClickListener {
                onboardingViewModel.navigateTo(PriceOptimizedOnboardingViewModel.NumberedItem.ADJUST_BATTERY_CAPACITY)
            }
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and register again when it is recreated.
        with(onboardingViewModel) {
            selectedDays.observe(viewLifecycleOwner) { days ->
                binding.tvSelectedDays.text = days.sorted().joinToString(transform = { it.getDayLabel() })
                daysAdapter.setActiveDays(days)
            }
            // toInt truncates the capacity, so 74.9 shows as "74".
            batteryCapacity().observe(viewLifecycleOwner) { binding.tvBatteryCapacity.text = it.toInt().toString() }
            highBatteryLevel().observe(viewLifecycleOwner) { binding.carBatteryView.setHighBatteryLevel(it) }
            lowBatteryLevel().observe(viewLifecycleOwner) { binding.carBatteryView.setLowBatteryLevel(it) }
        }
        chargingConfigViewModel.sendStateLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is PriceOptimizedChargingConfigViewModel.SendState.Sending -> {
                    binding.btnSave.isEnabled = false
                }
                is PriceOptimizedChargingConfigViewModel.SendState.NotSent -> {
                    binding.btnSave.isEnabled = true
                }
                is PriceOptimizedChargingConfigViewModel.SendState.Sent -> {
                    // A successful send ends the hosting activity, and with it the onboarding.
                    requireActivity().finish()
                }
            }
        }
    }

    // Reads the number in front of the first ':'
    private fun parseCapacity(value: String?): Int? {
        // A null input, or text with no leading integer such as "ab:00", gives null. Text with no
        // ':' at all, such as "12", parses whole to 12.
        return value
            ?.takeWhile { it != ':' }
            ?.toIntOrNull()
    }

    private fun showTimePicker(textView: TextView, value: Int?) {
        val now = value ?: 6
        HourPickerDialog.show(parentFragmentManager, now) {
            textView.text = PriceOptimizedOnboardingViewModel.formatHour(it)
        }
    }

    /**
     * requireContext throws if the fragment is detached. It is called only from view setup and
     * view-lifecycle observers.
     */
    private fun WeekDay.getDayLabel() = getDayName(requireContext())
}
