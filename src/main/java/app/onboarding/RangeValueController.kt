package app.onboarding

import com.github.guilhe.views.SeekBarRangedView
import kotlin.math.truncate

internal class RangeValueController(
    private val minGap: Float,
    private val onMinValueChanged: (Float) -> Unit,
    private val onMaxValueChanged: (Float) -> Unit,
) : SeekBarRangedView.OnSeekBarRangedChangeListener {

    private var currentMin = 0f
    private var currentMax = 0f
    /**
     * This is the listener that is reattached after each detached update.
     */
    private val rangeListener: SeekBarRangedView.OnSeekBarRangedChangeListener = this

    override fun onChanged(view: SeekBarRangedView, minValue: Float, maxValue: Float) {
        applyRange(view, minValue, maxValue)
    }

    override fun onChanging(view: SeekBarRangedView, minValue: Float, maxValue: Float) {
        applyRange(view, minValue, maxValue)
    }

    // Keeps a moved upper value at least minGap above the current lower value.
    private fun clampMin(new: Float): Float =
        when {
            // For example, with minGap 2 and currentMin 10, a new value of 11 becomes 12. A value
            // equal to currentMax passes through unchanged.
            new != currentMax && new - minGap < currentMin -> currentMin + minGap
            else -> new
        }

    // Keeps a moved lower value at least minGap below the current upper value.
    private fun clampMax(new: Float): Float =
        when {
            new != currentMin && new + minGap > currentMax -> currentMax - minGap
            else -> new
        }

    private fun applyRange(view: SeekBarRangedView, minValue: Float, maxValue: Float) {
        // Detached so that the setSelected calls below cannot call back into onChanged or onChanging while a range
        // is being applied.
        withListenerDetached(view) {
            // The lower value is checked against currentMax first. The upper value is then checked
            // against the currentMin just stored, so swapping these blocks changes the result.
            updateMaxValue(minValue) {
                currentMin = it
                view.setSelectedMinValue(it)
                onMinValueChanged(it)
            }

            updateMinValue(maxValue) {
                currentMax = it
                view.setSelectedMaxValue(it)
                onMaxValueChanged(it)
            }
        }
    }

    private fun withListenerDetached(view: SeekBarRangedView, block: () -> Unit) {
        view.setOnSeekBarRangedChangeListener(null)
        block()
        view.setOnSeekBarRangedChangeListener(rangeListener)
    }

    private fun updateMinValue(minValue: Float, onChanged: (Float) -> Unit): Float =
        truncate(clampMin(minValue)).apply(onChanged)

    private fun updateMaxValue(maxValue: Float, onChanged: (Float) -> Unit): Float =
        truncate(clampMax(maxValue)).apply(onChanged)
}
