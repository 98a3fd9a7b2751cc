/*
 * Chooses the bottom sheet's background drawable from how far the sheet's top sits below its
 * parent's top, in window coordinates. resolveExpanded and resolveCollapsed both go through
 * applyCornerRadius, each with its own drawable. Small offsets round the top corners in proportion
 * to the offset, a narrow band above that returns hiddenBackground unchanged, and larger offsets
 * return null. The location and radius arrays are reused on every call.
 */
package app.map

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.core.DrawableRes
import androidx.core.content.ContextCompat
import util.DimensionUtils

class BottomSheetBackground(
    context: Context
) {
    private val radiusPx = DimensionUtils.dpToPx(context, 12f)
    /**
     * Each of the three drawables is a separately mutated copy, so changing the radii of one does
     * not change the others or other users of the resource.
     */
    private val collapsedBackground = (ContextCompat.getDrawable(context, DrawableRes.bottom_sheet_background) as GradientDrawable).apply {
        mutate()
    }
    private val expandedBackground = (ContextCompat.getDrawable(context, DrawableRes.bottom_sheet_background) as GradientDrawable).apply {
        mutate()
    }
    val hiddenBackground = (ContextCompat.getDrawable(context, DrawableRes.bottom_sheet_background) as GradientDrawable).apply {
        mutate()
    }

    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val windowLocation = IntArray(2)
    private val parentLocation = IntArray(2)
    private val scaleFactor = 10.0

    fun resolveExpanded(bottomSheetLayout: View, parentLayout: View): GradientDrawable? {
        return applyCornerRadius(bottomSheetLayout, parentLayout, expandedBackground)
    }

    fun resolveCollapsed(bottomSheetLayout: View, parentLayout: View): GradientDrawable? {
        return applyCornerRadius(bottomSheetLayout, parentLayout, collapsedBackground)
    }

    // The top corners scale with the sheet's vertical offset relative to the parent;
    // a slightly larger offset uses the hidden background, anything beyond gets none.
    fun applyCornerRadius(bottomSheetLayout: View, parentLayout: View, drawable: GradientDrawable): GradientDrawable? {
        bottomSheetLayout.getLocationInWindow(windowLocation)
        parentLayout.getLocationInWindow(parentLocation)
        val parentLocationY = parentLocation[1]
        // Offset as a fraction of the parent's y. For example, parent y 1000 and sheet y 1050 give
        // 0.05, so the radius is 0.05 × 10 × radiusPx, half of radiusPx. At 0.1 the radius reaches
        // the full radiusPx.
        val cornerRadius = (windowLocation[1] - parentLocationY).toFloat() / parentLocationY

        return when {
            cornerRadius <= 0.1 -> {
                val newCornerRadius = cornerRadius * radiusPx * scaleFactor
                // Indices 0 to 3 are the x/y pairs of the top-left and top-right corners, so the
                // bottom corners stay at 0.
                for (i in 0 until 4) {
                    cornerRadii[i] = newCornerRadius.toFloat()
                }
                drawable.cornerRadii = cornerRadii
                drawable
            }
            cornerRadius > 0.1 && cornerRadius < 0.15 -> hiddenBackground
            else -> null
        }
    }
}
