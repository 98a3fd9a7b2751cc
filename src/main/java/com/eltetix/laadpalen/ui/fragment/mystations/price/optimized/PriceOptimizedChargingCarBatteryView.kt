/*
 * Shows a five-segment battery gauge whose visible segments run between a low and a high charge
 * level. setBatteryCapacity must be called first, because both level setters divide by the charge
 * per segment that it sets. The level setters redraw only when the computed segment index changes.
 */
package com.eltetix.laadpalen.ui.fragment.mystations.price.optimized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setVisible
import com.eltetix.laadpalen.databinding.ViewPriceOptimizedChargingCarBatteryBinding

class PriceOptimizedChargingCarBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPriceOptimizedChargingCarBatteryBinding =
        ViewPriceOptimizedChargingCarBatteryBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )

    private val segments = listOf(
        binding.ivBatterySegment1,
        binding.ivBatterySegment2,
        binding.ivBatterySegment3,
        binding.ivBatterySegment4,
        binding.ivBatterySegment5
    )

    private var lowSegment = 0
    private var highSegment = 0

    /**
     * Charge per segment from integer division, e.g. 100 / 5 = 20; it stays 0 until
     * setBatteryCapacity runs.
     */
    private var segmentCapacity = 0

    init {
        updateSegments()
    }

    private fun updateSegments() {
        // Example: low 1 and high 3 give bounds 2, 3 and 1, so indices 1 and 2 show. When both are
        // 0, as at init, no segment shows.
        val lowBound = lowSegment + (if (lowSegment == 0) 0 else 1)
        val highBound = Math.max(lowBound, highSegment)
        val lowBound2 = Math.min(lowSegment, highSegment - 1)

        segments.forEachIndexed { index, segment ->
            segment.setVisible(lowBound2 - 1 < index && index < highBound)
        }
    }

    fun setBatteryCapacity(batteryCapacity: Int) {
        segmentCapacity = batteryCapacity / segments.size
    }

    fun setHighBatteryLevel(batteryLevel: Float) {
        // Rounds to the nearest segment: level 50 at 20 per segment gives (50 + 10) / 20 = 3.
        val segment = ((batteryLevel + (0.5f * segmentCapacity)) / segmentCapacity).toInt()
        if (highSegment != segment) {
            highSegment = segment
            updateSegments()
        }
    }

    fun setLowBatteryLevel(batteryLevel: Float) {
        // Truncates instead of rounding: level 50 at 20 per segment gives segment 2.
        val segment = (batteryLevel / segmentCapacity).toInt()
        if (lowSegment != segment) {
            lowSegment = segment
            updateSegments()
        }
    }
}
