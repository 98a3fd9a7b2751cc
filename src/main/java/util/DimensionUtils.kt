package util

import android.content.Context

/**
 * Helpers over the device's resources and features.
 */
object DimensionUtils {

    fun hasSystemFeature(context: Context, feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)

    /** Density pixels to whole pixels, truncated. */
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    /** Scaled pixels (following the user's font size) to pixels. */
    fun scaleTextSize(context: Context, sp: Float): Float =
        sp * context.resources.displayMetrics.scaledDensity

    fun resolveColor(context: Context, colorRes: Int): Int =
        androidx.core.content.ContextCompat.getColor(context, colorRes)

    fun getDrawable(context: Context, drawableRes: Int): android.graphics.drawable.Drawable =
        androidx.core.content.ContextCompat.getDrawable(context, drawableRes)!!
}
