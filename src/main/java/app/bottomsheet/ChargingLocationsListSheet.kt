/*
 * Controls the list bottom sheet, which starts hidden and opens fully through expand. Its callback
 * replaces the background while sliding and forwards slide and state events to externalCallback,
 * which the coordinator uses to drive the fade overlay. hide can record the state the sheet had
 * before hiding. That remembered value is saved and restored in the Bundle alongside the live
 * state.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.core.ViewIds
import app.map.BottomSheetBackground
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import app.injection.nointernet.getSheetState
import app.injection.nointernet.setSheetState

/**
 * Manages the bottom sheet holding the scrollable list of charging locations.
 */
class ChargingLocationsListSheet(
    parentView: View
) {
    private val listContainer: NestedScrollView =
        parentView.requireViewById(ViewIds.listContainer)
    private val behavior = BottomSheetBehavior.from(listContainer)
    /**
     * Holds the remembered pre-hide state, not the live one; isExpanded, isHidden and saveState
     * read the live state from the behavior.
     */
    private var state: BottomSheetState = BottomSheetState.HIDDEN

    var externalCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val backgroundHelper = BottomSheetBackground(parentView.context)

    init {
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                // resolveCollapsed may return null, in which case the existing background is kept.
                val bg = backgroundHelper.resolveCollapsed(listContainer, parentView)
                if (bg != null) listContainer.background = bg
                externalCallback?.onSlide(bottomSheetView, slideOffset)
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                BottomSheetState.fromBehaviorState(newState)

                externalCallback?.onStateChanged(bottomSheetView, newState)
            }
        })

        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    fun expand() {
        setSheetState(behavior, BottomSheetState.EXPANDED)
    }

    fun hide(remember: Boolean) {
        // With remember false, any earlier remembered state is dropped and replaced with HIDDEN.
        if (remember) {
            rememberState(getSheetState(behavior))
        } else {
            state = BottomSheetState.HIDDEN
        }

        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    val isExpanded: Boolean
        get() = getSheetState(behavior) == BottomSheetState.EXPANDED

    val isHidden: Boolean
        get() = getSheetState(behavior) == BottomSheetState.HIDDEN

    fun restoreState(savedInstanceState: Bundle) {
        // A missing or mistyped value falls back to HIDDEN for both keys.
        val state = savedInstanceState.getSerializable(
            "CHARGING_LOCATIONS_LIST_STATE"
        ) as? BottomSheetState ?: BottomSheetState.HIDDEN

        setSheetState(behavior, state)

        this.state = savedInstanceState.getSerializable(
            "CHARGING_LOCATIONS_LIST_STATE_BEFORE_HIDDEN"
        ) as? BottomSheetState ?: BottomSheetState.HIDDEN

    }

    fun rememberState(newState: BottomSheetState) {
        // Non-restorable states collapse to HIDDEN, so only restorable states are ever remembered.
        state = if (newState.isRestorable) {
            newState
        } else {
            BottomSheetState.HIDDEN
        }
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(
            "CHARGING_LOCATIONS_LIST_STATE",
            getSheetState(behavior)
        )
        outState.putSerializable(
            "CHARGING_LOCATIONS_LIST_STATE_BEFORE_HIDDEN",
            state
        )
    }
}
