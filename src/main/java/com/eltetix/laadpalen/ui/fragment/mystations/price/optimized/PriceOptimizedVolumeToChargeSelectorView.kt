/*
 * Lets the user pick a low and a high battery level on a range slider from 0 to 100, with a label
 * that follows each thumb and shows its value. setRange sizes both labels, animates the slider to
 * the given range and installs the change handler. Each slider change stores the value, which
 * fires the listener registered through the matching setter, and then rewrites and moves that
 * label.
 */
package com.eltetix.laadpalen.ui.fragment.mystations.price.optimized

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.marginLeft
import app.core.StringRes
import app.onboarding.RangeValueController
import com.eltetix.laadpalen.databinding.ViewPriceOptimizedVolumeToChargeSelectorBinding
import kotlin.properties.Delegates

class PriceOptimizedVolumeToChargeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewPriceOptimizedVolumeToChargeSelectorBinding =
        ViewPriceOptimizedVolumeToChargeSelectorBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )

    /**
     * Optional callbacks. While one is null, changes on that side are not reported.
     */
    private var onHighLevelChangeListener: ((Float) -> Unit)? = null

    private var onLowLevelChangeListener: ((Float) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Fills in the resource's format arguments first, then parses the result as legacy-mode HTML,
     * so markup in the string shows as styled text.
     */
    private fun formatHtmlString(formatRes: Int, vararg args: Any?): Spanned {
        return Html.fromHtml(context.getString(formatRes, *args), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun updateHighLabel() {
        binding.tvHighBatteryLevelLabel.fitLabelWidth(StringRes.HIGH_BATTERY_LEVEL_LABEL)
    }

    private fun updateLowLabel() {
        binding.tvLowBatterLevelLabel.fitLabelWidth(StringRes.LOW_BATTERY_LEVEL_LABEL)
    }

    /**
     * Delegates.observable calls its handler on every assignment, even when the value is equal, so
     * every slider callback reaches the listener.
     */
    private var lowValue by Delegates.observable(0f) { property, oldValue, newValue ->
        onLowLevelChangeListener?.invoke(newValue)
    }
    private var highValue by Delegates.observable(0f) { property, oldValue, newValue ->
        onHighLevelChangeListener?.invoke(newValue)
    }

    private fun setLowBatteryLevel(batteryLevel: Float) {
        binding.tvLowBatterLevelLabel.text =
            formatHtmlString(
                StringRes.LOW_BATTERY_LEVEL_LABEL,
                batteryLevel.toInt()
            )
        // Offset 0.055 puts the low label almost wholly to the right of its thumb. The 0.93 used
        // below puts the high label almost wholly to the left of its thumb.
        binding.tvLowBatterLevelLabel.alignToThumb(batteryLevel, 0.055f)
    }

    private fun setHighBatteryLevel(batteryLevel: Float) {
        binding.tvHighBatteryLevelLabel.text =
            formatHtmlString(
                StringRes.HIGH_BATTERY_LEVEL_LABEL,
                batteryLevel.toInt()
            )
        binding.tvHighBatteryLevelLabel.alignToThumb(batteryLevel, 0.93f)
    }

    fun setRange(low: Float, high: Float) {
        updateLowLabel()
        updateHighLabel()

        binding.sbBatteryLevel.setMinValue(0f)
        binding.sbBatteryLevel.setMaxValue(100f)
        binding.sbBatteryLevel.setSelectedRangeAnimated(low, high, TIME_IN_MILLIS)

        // Runs after layout. Once the slider has a non-zero width, its bounds are reset to the
        // values selected at that moment, and the listener removes itself so it acts only once for
        // each setRange call.
        binding.sbBatteryLevel.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.sbBatteryLevel.let { slider ->
                    if (slider.width > 0) {
                        slider.setMinValue(slider.selectedMinValue)
                        slider.setMaxValue(slider.selectedMaxValue)
                        binding.sbBatteryLevel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })

        binding.sbBatteryLevel.setOnSeekBarRangedChangeListener(
            RangeValueController(
                5f,
                { batteryLevel ->
                    lowValue = batteryLevel
                    setLowBatteryLevel(batteryLevel)
                },
                { batteryLevel ->
                    highValue = batteryLevel
                    setHighBatteryLevel(batteryLevel)
                }
            )
        )
    }

    fun setOnHighLevelChangeListener(listener: (Float) -> Unit) {
        onHighLevelChangeListener = listener
    }

    fun setOnLowLevelChangeListener(listener: (Float) -> Unit) {
        onLowLevelChangeListener = listener
    }

    // sizes the label to fit its widest text (100)
    private fun TextView.fitLabelWidth(formatRes: Int) {
        text = formatHtmlString(formatRes, 100)
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        width = measuredWidth
    }

    /**
     * Moves the label so that the point at offset times its width lines up with the thumb, clamped
     * to the slider's span. Example: margin 16, slider width 300 and label width 60 give lowerX 16
     * and upperX 256.
     */
    private fun View.alignToThumb(value: Float, offset: Float) {
        // compute thumb x from seek bar value
        val thumbX = binding.sbBatteryLevel.valueToPixelX(value) +
                binding.sbBatteryLevel.marginLeft

        // bound thumb x by seek bar bounds
        val lowerX = binding.sbBatteryLevel.marginLeft.toFloat()
        // coerceAtLeast keeps the range non-empty when the label is wider than the slider, so the
        // coerceIn below does not throw.
        val upperX = (binding.sbBatteryLevel.width + lowerX - width).coerceAtLeast(lowerX)

        // align label with bounded thumb
        x = (thumbX - width * offset).coerceIn(lowerX, upperX)
    }

    companion object {
        /**
         * Passed to setSelectedRangeAnimated together with the initial range.
         */
        private const val TIME_IN_MILLIS = 100L
    }
}
