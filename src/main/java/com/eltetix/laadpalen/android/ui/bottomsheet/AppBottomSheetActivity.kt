/*
 * Hosts a subclass's view binding inside a bottom sheet laid over a dim view, and finishes the
 * activity whenever the sheet becomes hidden. onCreate sets the shared layout, starts the sheet
 * hidden, inflates the subclass binding into it, optionally sizes it by getHeightRatio, then
 * expands it and finally calls onContentReady. Back presses and the close button both go through
 * collapseOrClose, and setContentView is blocked so content can only arrive through
 * inflateBinding.
 */
package com.eltetix.laadpalen.android.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.LocaliseActivity
import com.eltetix.laadpalen.databinding.ActivityBottomSheetBinding
import ui.sheetState
import ui.setSheetState

abstract class AppBottomSheetActivity<T : ViewBinding> : LocaliseActivity() {
    /**
     * Inflated lazily on first use in onCreate; holds the sheet container, the dim view and the
     * close button.
     */
    private val bindingLazy by lazy { ActivityBottomSheetBinding.inflate(layoutInflater) }
    lateinit var svBottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    lateinit var binding: T

    /**
     * A fraction of screen height, e.g. 0.5 on a 2000px display gives a 1000px sheet; null keeps
     * the layout's own height.
     */
    open fun getHeightRatio(): Double? {
        return null
    }

    /** Invoked when the bottom sheet content is ready to be used/inflated/shown */
    open fun onContentReady(savedInstanceState: Bundle?) {}

    abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean): T

    private fun getScreenHeight(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        return display.height
    }

    open fun expandBottomSheet() {
        svBottomSheetBehavior.setSheetState(BottomSheetState.EXPANDED)
        bindingLazy.dimView.alpha = 1.0f
    }

    fun collapseOrClose() {
        // Hiding the sheet triggers finish() through the state callback; finish() is called
        // directly only when the sheet is already hidden.
        if (svBottomSheetBehavior.sheetState != BottomSheetState.HIDDEN) {
            svBottomSheetBehavior.setSheetState(BottomSheetState.HIDDEN)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        collapseOrClose()
    }

    override fun onPause() {
        super.onPause()

        // Disable animations of the activity
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the View overload; only the layout-id overload is overridden to throw.
        super.setContentView(bindingLazy.root)
        svBottomSheetBehavior = BottomSheetBehavior.from(bindingLazy.svBottomSheet)
        svBottomSheetBehavior.setSheetState(BottomSheetState.HIDDEN)

        binding = inflateBinding(layoutInflater, bindingLazy.svBottomSheet, true)

        getHeightRatio()?.let {
            bindingLazy.svBottomSheet.updateLayoutParams {
                this.height = (getScreenHeight() * it).toInt()
            }
        }

        // On a fresh start, expansion waits 100ms after setup; on recreation the sheet expands at
        // once.
        if (savedInstanceState == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                expandBottomSheet()
            }, 100)
        } else {
            expandBottomSheet()
        }

        svBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                // Between hidden and collapsed, slideOffset runs from -1 to 0, so alpha goes from
                // 0.2 at offset -1 to 1.0 at offset 0.
                bindingLazy.dimView.alpha = 1.0f + slideOffset * 0.8f
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                when (BottomSheetState.fromValue(newState)) {
                    BottomSheetState.HIDDEN -> finish()
                    else -> {
                    }
                }
            }
        })

        bindingLazy.btnClose.setOnClickListener { collapseOrClose() }
        onContentReady(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        throw UnsupportedOperationException("Using setContentView is forbidden inside InchargeBottomSheetActivity. Override method getBottomSheetContentView() or use InchargeActivity")
    }
}
