/*
 * Keeps a view floating a fixed spacing above the main bottom sheet, but stops it from rising past
 * the bottom-margin line once the sheet goes above that line.
 */
package com.eltetix.laadpalen.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.ColorRes
import app.core.ViewIds

class MapFloatingButtonBehavior(
    context: Context,
    attrs: AttributeSet?,
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val bottomMargin = context.resources.getDimension(ColorRes.mapBottomMargin)
    private val spacing = context.resources.getDimension(ColorRes.floatingButtonSpacing)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == ViewIds.bottomSheet
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency.y < parent.height - bottomMargin) {
            // For example, parent 2000, margin 200, view 100 and spacing 16 pin y at 1684, however
            // high the sheet goes.
            child.y = parent.height - bottomMargin - (child.height + spacing)
        } else {
            child.y = dependency.y - (child.height + spacing)
        }

        return false
    }
}
