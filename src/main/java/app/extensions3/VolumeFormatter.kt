/*
 * Formats a float with at most two decimals, truncated, so 3.149 gives "3.14".
 */
package app.extensions3

import java.math.RoundingMode
import java.text.DecimalFormat

fun formatFloat(formatNumber: Float?): String {
    val df = DecimalFormat("#.##")

    df.roundingMode = RoundingMode.DOWN

    return if (formatNumber == null) "" else df.format(formatNumber)
}
