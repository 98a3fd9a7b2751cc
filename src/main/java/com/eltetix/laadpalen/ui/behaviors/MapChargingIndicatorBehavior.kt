/*
 * Stretches and shifts a view left as any of three bottom sheets rises, so the view extends past
 * both sides of the parent. CoordinatorLayout calls onDependentViewChanged for whichever sheet
 * moved, and only that sheet's y sets the new size.
 */
package com.eltetix.laadpalen.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.ColorRes
import app.core.ViewIds

class MapChargingIndicatorBehavior(
    context: Context,
    attrs: AttributeSet?,
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val bottomMargin = context.resources.getDimension(ColorRes.mapBottomMargin)
    private val maxShift = context.resources.getDimension(ColorRes.chargingIndicatorMaxShift)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == ViewIds.bottomSheet ||
                dependency.id == ViewIds.secondaryBottomSheet ||
                dependency.id == ViewIds.tertiaryBottomSheet
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Widen the indicator beyond the parent's edges as the sheet rises above the bottom margin.
        if (dependency.y < parent.height - bottomMargin) {
            // The factor runs from 0 at the threshold to 1 at the top. For example, height 2000,
            // margin 200 and y 900 give 1 - 900/1800 = 0.5.
            val factor = 1 - (dependency.y / (parent.height - bottomMargin))
            val offset = maxShift * factor

            // A negative x plus a width grown by twice the offset splits the overhang evenly;
            // offset 20 adds 40 to the width.
            child.x = -offset
            val params = child.layoutParams as CoordinatorLayout.LayoutParams
            params.width = parent.measuredWidth + (offset * 2).toInt()
            child.layoutParams = params
        }
        return false
    }
}
