package utils

import android.content.Context
import androidx.core.content.ContextCompat

/** Density-independent pixels as whole pixels on this screen. */
fun dpToPx(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)

fun getColor(context: Context, colorId: Int): Int = ContextCompat.getColor(context, colorId)
