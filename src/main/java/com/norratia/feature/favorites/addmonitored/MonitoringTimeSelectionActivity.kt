/*
 * Lets the user choose an hour window on a ranged slider and asks the view model to start
 * monitoring, either with that window or with none. Slider values are whole-hour offsets that
 * toCalendar turns into GMT times. The listener keeps selectedMin/selectedMax as the last
 * non-empty range and restores it when a drag collapses the range. updateLabels is called on every
 * change, and once after the first layout, to keep the two time labels above the thumbs. The
 * activity finishes on success, and errors show as a snackbar.
 */
package com.norratia.feature.favorites.addmonitored

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import app.ui.snackbar.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.guilhe.views.SeekBarRangedView
import com.norratia.feature.favorites.R
import com.norratia.feature.favorites.databinding.ViewMonitoringTimeSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import dates.format
import ui.setVisibleOrInvisible
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

@AndroidEntryPoint
class MonitoringTimeSelectionActivity : Hilt_MonitoringTimeSelectionActivity(R.layout.activity_monitoring_time_selection) {

    private val binding: ViewMonitoringTimeSelectionBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: MonitoringTimeSelectionViewModel by viewModels()

    /**
     * Rounds the slider value to whole hours and adds them to the current GMT hour, with minutes,
     * seconds and milliseconds set to zero. Example: 2.4 at 14:37 GMT gives 16:00 GMT the same
     * day.
     */
    private fun Float.toCalendar(): Calendar {
        val enableRawStart = this.roundToInt()
        return Calendar.getInstance(TimeZone.getTimeZone("GMT-0:00")).also {
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
            it.add(Calendar.HOUR, enableRawStart)
        }
    }

    /**
     * valueText shows the start and titleText the end. The start label aligns with its thumb minus
     * the slider margin; the end label is moved left by 80% of its own width so it sits over the
     * max thumb.
     */
    private fun updateLabels(minValue: Float, maxValue: Float){
        val startTime: Calendar = minValue.toCalendar()
        val endTime: Calendar = maxValue.toCalendar()
        binding.valueText.text = startTime.time.format()
        binding.titleText.text = endTime.time.format()

        val minPixel = binding.timeRangeSlider.valueToPixelX(minValue)
        val maxPixel = binding.timeRangeSlider.valueToPixelX(maxValue)

        binding.valueText.x = minPixel - binding.timeRangeSlider.sliderMargin
        binding.titleText.x = maxPixel - (binding.titleText.width * 0.8f)
    }

    /**
     * Last accepted non-empty range, used to undo a drag that makes min equal max.
     */
    private var selectedMin = 0f
    private var selectedMax = 0f

    /**
     * The 0..2 default is applied only on a fresh start, so a recreated activity keeps the
     * slider's current values.
     */
    private fun setupRange(savedInstanceState: Bundle?){
        binding.timeRangeSlider.setPowerRange(0,11)

        if (savedInstanceState == null) {
            binding.timeRangeSlider.setSelectedMinValue(0f)
            binding.timeRangeSlider.setSelectedMaxValue(2f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before setupRange, so these hold the slider's values from before the defaults are
        // set.
        selectedMin = binding.timeRangeSlider.selectedMinValue
        selectedMax = binding.timeRangeSlider.selectedMaxValue

        binding.timeRangeSlider.setOnSeekBarRangedChangeListener(object : SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanged(seekBarRanged: SeekBarRangedView, minValue: Float, maxValue: Float) {
                seekBarRanged.apply {
                    // An empty range is not allowed: restore the last valid bounds
                    if (minValue == maxValue){
                        // If max did not move, the min thumb caused the collapse and min is
                        // restored. Otherwise max is pushed back. Example: last range 1..3, max
                        // dragged to 1, so max is reset to 3.
                        if (selectedMaxValue == selectedMax) {
                            if(selectedMinValue != selectedMin){
                                selectedMinValue = selectedMin
                            }
                        } else {
                            selectedMaxValue = selectedMax
                        }
                    } else {
                        selectedMin = minValue
                        selectedMax = maxValue
                    }
                }

                // After a rejected change, these still hold the previous valid bounds.
                updateLabels(selectedMin, selectedMax)
            }

            override fun onChanging(
                seekBarRanged: SeekBarRangedView,
                minValue: Float,
                maxValue: Float
            ) {
                // While dragging, the labels follow the raw values, even an empty range.
                updateLabels(minValue, maxValue)
            }
        })

        setupRange(savedInstanceState)


        // Pixel positions need a measured slider. Wait for a layout with non-zero width, then
        // remove the listener so the labels are placed only once.
        binding.timeRangeSlider.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (binding.timeRangeSlider.width > 0){
                    updateLabels(binding.timeRangeSlider.selectedMinValue, binding.timeRangeSlider.selectedMaxValue)
                    binding.timeRangeSlider.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

        })

        binding.button.setOnClickListener {
            val startTime: Calendar = binding.timeRangeSlider.selectedMinValue.toCalendar()
            val endTime: Calendar = binding.timeRangeSlider.selectedMaxValue.toCalendar()

            // When the toggle is off, null is passed for both start and end.
            viewModel.monitorChargingGroup(
                if (binding.toggle.isChecked) startTime else null,
                if (binding.toggle.isChecked) endTime else null
            )

        }


        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutHourRangeSeekBar.setVisibleOrInvisible(isChecked)
            binding.ivNotifyMe.setVisibleOrInvisible(!isChecked)
        }

        binding.imageView.setOnClickListener {
            finish()
        }


        viewModel.loading.observe(this) {

        }

        // Leaves the screen as soon as monitoring succeeds.
        viewModel.succeeded.observe(this) {
            if (it == true) {
                finish()
            }
        }

        viewModel.error.observe(this) { error ->
            if (!error.isNullOrEmpty()) {
                showSnackbar(
                    binding.layoutMonitoringTimeSelection,
                    error
                ).show()
                viewModel.clearError()
            }
        }


    }

    companion object {
        /**
         * Starts the screen with no extras; it needs no input.
         */
        fun start(context: Context) {
            Intent(context, MonitoringTimeSelectionActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }
}
