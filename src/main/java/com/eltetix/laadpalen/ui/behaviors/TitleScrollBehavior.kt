/*
 * Registers every RecyclerView sibling as a dependency, yet leaves the child unchanged when one
 * moves and reports no change to CoordinatorLayout.
 */
package com.eltetix.laadpalen.ui.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

class TitleScrollBehavior(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // This matches by type, not by id, so any RecyclerView in the parent counts.
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return false
    }
}
