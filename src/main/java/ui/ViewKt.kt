/*
 * Visibility and tint helpers for views. makeVisible, makeInvisible and makeGone write visibility
 * only when it differs from the current value, and the boolean variants pick between them.
 */
package ui

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import resources.Colors
import resources.Drawables

fun View.makeVisible() {
    // Skipping the write when the view is already visible avoids a needless visibility assignment.
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.setGone(isGone: Boolean) {
    if (isGone) {
        makeGone()
    } else {
        makeVisible()
    }
}

fun View.setVisibleOrInvisible(isVisible: Boolean, after: () -> Unit = {}) {
    if (isVisible) {
        makeVisible()
    } else {
        makeInvisible()
    }
    // The callback runs after the visibility change on both branches, so callers can chain work
    // regardless of the flag.
    after()
}

// Only ever shows the view; a false flag leaves the visibility as it is.
fun View.makeVisibleIf(isVisible: Boolean, after: () -> Unit = {}) {
    if (isVisible) {
        makeVisible()
    }
    after()
}

fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.makeGone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun ImageView.setSelectedTint(isSelected: Boolean) {
    if (isSelected) {
        // SRC_IN replaces the image's colours with the given colour wherever the image has pixels.
        setColorFilter(context.getColor(Colors.selected), PorterDuff.Mode.SRC_IN)
        setBackgroundResource(Drawables.selectedBackground)
    } else {
        setColorFilter(context.getColor(Colors.unselected), PorterDuff.Mode.SRC_IN)
        // Clearing the background removes the highlight drawable set for the selected state.
        background = null
    }
}
