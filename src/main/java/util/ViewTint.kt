package util

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

/** Tints the view's background with the colour resource. */
fun View.tintWithColorRes(colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}
