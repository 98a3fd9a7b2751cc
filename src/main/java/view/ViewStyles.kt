package view

import android.view.View

/**
 * Applies a style's background and padding to a view already built, as a layout's style
 * attribute would have at inflation.
 */
fun View.applyStyle(styleRes: Int) {
    val attrs = intArrayOf(android.R.attr.background, android.R.attr.padding)
    val values = context.obtainStyledAttributes(null, attrs, 0, styleRes)
    values.getDrawable(0)?.let { background = it }
    if (values.hasValue(1)) values.getDimensionPixelSize(1, 0).let { setPadding(it, it, it, it) }
    values.recycle()
}
