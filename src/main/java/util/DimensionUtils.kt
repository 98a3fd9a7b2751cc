package util

import android.content.Context

/**
 * Helpers over the device's resources and features.
 */
object DimensionUtils {

    fun hasSystemFeature(context: Context, feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)
}
