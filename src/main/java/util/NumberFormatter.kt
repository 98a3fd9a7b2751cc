package util

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

object NumberFormatter {

    /**
     * Rounds to the nearest multiple of the value's own power of ten: 7.4 gives 7, 37 gives 40 and
     * 123 gives 100. Zero stays zero.
     */
    @JvmStatic
    fun roundToNearestPowerOfTenFactor(value: Float): Float {
        if (value == 0f) return 0f
        val factor = 10f.pow(floor(log10(abs(value))))
        return (value / factor).roundToInt() * factor
    }
}
