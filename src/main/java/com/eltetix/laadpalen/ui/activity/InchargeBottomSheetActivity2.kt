/*
 * Shows a subclass's view binding inside a bottom sheet that fills this activity, and ties the
 * activity's lifetime to the sheet. onCreate installs the shared sheet layout and starts the sheet
 * hidden. It then inflates the binding into the sheet, optionally resizes it, and expands it. A
 * sheet callback dims the overlay while the sheet slides and finishes the activity once the sheet
 * is hidden. Back presses and taps on the coordinator go through hideSheet, so closing slides the
 * sheet away before the activity finishes.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.LayoutIds
import com.eltetix.laadpalen.ViewIds
import ui.setSheetState
import ui.sheetState
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState

abstract class InchargeBottomSheetActivity2<T: ViewBinding> : InchargeActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    protected lateinit var svBottomSheetBehavior: BottomSheetBehavior<View>

    protected lateinit var binding: T

    /**
     * Takes the full default display height in pixels, which the height ratio from
     * getSheetHeightRatio scales.
     */
    private fun getScreenHeight(): Int {
        val display: Display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        return display.height
    }

    /**
     * If the sheet is still showing, hiding it lets the HIDDEN callback finish the activity; if it
     * is already hidden no state change would fire, so finish is called directly.
     */
    protected fun hideSheet() {
        if (svBottomSheetBehavior.sheetState != BottomSheetState.HIDDEN) {
            svBottomSheetBehavior.setSheetState(BottomSheetState.HIDDEN)
        } else {
            finish()
        }
    }

    @CallSuper
    override fun onBackPressed() {
        hideSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the parent's setContentView because this class's own override always throws.
        super.setContentView(LayoutIds.activity_bottom_sheet)

        svBottomSheetBehavior = BottomSheetBehavior.from(findCachedView(ViewIds.svBottomSheet) as NestedScrollView)
        // Starts hidden so that the later expandSheet call opens the sheet from below.
        svBottomSheetBehavior.setSheetState(BottomSheetState.HIDDEN)

        binding = inflateBinding(layoutInflater, findCachedView(ViewIds.svBottomSheet) as NestedScrollView, true)

        // Only a non-null ratio resizes the sheet; for example, 0.5 on a 1920-pixel-tall display
        // gives a height of 960.
        getSheetHeightRatio()?.let {
            (findCachedView(ViewIds.svBottomSheet) as NestedScrollView).updateLayoutParams {
                this.height = (getScreenHeight() * it).toInt()
            }
        }

        if (savedInstanceState == null) {
            // On first creation, expansion waits 100 ms; after a restore it happens at once.
            Handler().postDelayed({ expandSheet() }, 100)
        } else {
            expandSheet()
        }

        svBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, newOffset: Float) {
                // The offset runs from -1 when hidden to 0 when collapsed, so alpha goes from 0.2
                // to 1; at -0.5 it is 0.6.
                findCachedView(ViewIds.vOverlay)!!.alpha = 1 + newOffset * 0.8f
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetState.fromValue(newState) == BottomSheetState.HIDDEN) {
                    finish()
                }
            }
        })

        (findCachedView(ViewIds.clCoordinator) as CoordinatorLayout).setOnClickListener {
            hideSheet()
        }

        onSheetReady()
    }

    override fun onPause() {
        super.onPause()

        overridePendingTransition(0, 0)
    }

    @CallSuper
    protected open fun expandSheet() {
        svBottomSheetBehavior.setSheetState(BottomSheetState.EXPANDED)
        findCachedView(ViewIds.vOverlay)!!.alpha = 1f
    }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): T

    protected open fun getSheetHeightRatio(): Double? = null

    protected open fun onSheetReady() { }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Using setContentView is forbidden inside InchargeBottomSheetActivity. Override method getBottomSheetContentView() or use InchargeActivity")
    override fun setContentView(layoutResID: Int) {
        throw UnsupportedOperationException("Using setContentView is forbidden inside InchargeBottomSheetActivity. Override method getBottomSheetContentView() or use InchargeActivity")
    }

    /**
     * Null lookups are not kept, because getOrPut treats a null value as missing and calls
     * findViewById again on the next request.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id) { findViewById<View>(id) }
    }
}
