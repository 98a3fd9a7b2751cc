package util

import android.content.Context
import app.extensions3.dpToPx

/**
 * Helpers over the device's resources and features.
 */
object DimensionUtils {

    fun hasSystemFeature(context: Context, feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)

    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
}
