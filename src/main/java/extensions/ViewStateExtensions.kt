package extensions

import android.view.View
import android.view.ViewGroup

fun View.setClickableIf(clickable: Boolean) {
    isClickable = clickable
}

fun View.setEnabledIf(enabled: Boolean) {
    isEnabled = enabled
}

/** Sets the given margins and keeps the others; the view must sit in a parent with margins. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}
