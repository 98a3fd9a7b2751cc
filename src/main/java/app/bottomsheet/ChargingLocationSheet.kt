/*
 * Drives the location bottom sheet, keeps the map view informed of its slide, and remembers the
 * last visible state so the sheet can reopen there. Its own behavior callback swaps the
 * background, passes the slide offset and height to the map, and clears the group selection when
 * the sheet hides with no charging point selected. The callback also refreshes the peek height and
 * then forwards each event to externalCallback. hide records the state before hiding and
 * restoreVisibleState returns to it. Both the live and the remembered states are written to and
 * read from the Bundle.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import app.core.ViewIds
import app.map.BottomSheetBackground
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.ui.map.BottomSheetMapView
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import util.DimensionUtils
import app.injection.nointernet.getSheetState
import app.injection.nointernet.setSheetState

/**
 * Manages the charging location bottom sheet and forwards its
 * slide offset to the [BottomSheetMapView].
 */
class ChargingLocationSheet(
    parentView: View,
    private val mapView: BottomSheetMapView,
    private val viewModel: InchargeMapViewModel
) {

    private val sheetView: View = parentView.requireViewById(ViewIds.locationSheet)
    private val headerView: View = sheetView.requireViewById(ViewIds.locationHeader)
    private val behavior = BottomSheetBehavior.from(sheetView)

    /**
     * HIDDEN here means there is nothing to return to, and restoreVisibleState then falls back to
     * COLLAPSED.
     */
    private var lastVisibleState = BottomSheetState.HIDDEN

    /**
     * Invoked after this class's own handling, so listeners see the background, map offset and
     * peek height already updated.
     */
    var externalCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private val minPeekHeight = DimensionUtils.dpToPx(parentView.context, 56f)

    private val backgroundHelper = BottomSheetBackground(parentView.context)

    init {
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                // A null result keeps the current background.
                val bg = backgroundHelper.resolveExpanded(sheetView, parentView)
                if (bg != null) sheetView.background = bg

                mapView.setSlideOffset(slideOffset, bottomSheetView.height)
                externalCallback?.onSlide(bottomSheetView, slideOffset)
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                when (BottomSheetState.fromBehaviorState(newState)) {
                    BottomSheetState.HIDDEN -> {
                        // With a point still selected, the group selection is left untouched.
                        if (viewModel.selectedChargingPoint == null) {
                            viewModel.selectChargingGroup(null)
                        }
                    }

                    BottomSheetState.COLLAPSED -> {
                        sheetView.background = backgroundHelper.hiddenBackground
                    }

                    else -> Unit
                }
                // Recomputed on every state change because the header's top can differ once laid
                // out.
                updatePeekHeight()

                externalCallback?.onStateChanged(bottomSheetView, newState)
            }
        })

        // The map receives the behavior before the sheet is put into its starting hidden state.
        mapView.setBehavior(behavior)
        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    fun collapse() {
        setSheetState(behavior, BottomSheetState.COLLAPSED)
    }

    fun hide() {
        val current = getSheetState(behavior)
        // The state is remembered only when the sheet is visible, so hiding an already hidden
        // sheet keeps the earlier remembered state.
        if (current != BottomSheetState.HIDDEN) {
            rememberVisibleState(getSheetState(behavior))
            setSheetState(behavior, BottomSheetState.HIDDEN)
        }

        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    val isHidden: Boolean
        get() = getSheetState(behavior) == BottomSheetState.HIDDEN

    fun restoreVisibleState() {
        val currentState = getSheetState(behavior)

        // A sheet that is already shown is not moved.
        if (currentState.isShown) {
            return
        }

        if (lastVisibleState != BottomSheetState.HIDDEN) {
            setSheetState(behavior, lastVisibleState)
        } else {
            setSheetState(behavior, BottomSheetState.COLLAPSED)
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        // A missing key or a value that is not a BottomSheetState falls back to HIDDEN, for both
        // the live and the remembered state.
        val state = savedInstanceState.getSerializable(
            "CHARGING_LOCATION_DETAILS_STATE"
        ) as? BottomSheetState ?: BottomSheetState.HIDDEN

        setSheetState(behavior, state)

        lastVisibleState = savedInstanceState.getSerializable(
            "CHARGING_LOCATION_DETAILS_STATE_BEFORE_HIDDEN"
        ) as? BottomSheetState ?: BottomSheetState.HIDDEN
    }

    fun rememberVisibleState(state: BottomSheetState) {
        // States not flagged restorable are stored as HIDDEN, which makes a later restore collapse
        // the sheet instead.
        lastVisibleState = if (state.isRestorable) {
            state
        } else {
            BottomSheetState.HIDDEN
        }
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(
            "CHARGING_LOCATION_DETAILS_STATE",
            getSheetState(behavior)
        )

        outState.putSerializable(
            "CHARGING_LOCATION_DETAILS_STATE_BEFORE_HIDDEN",
            lastVisibleState
        )
    }


    fun updatePeekHeight() {
        // The peek height is the header's offset plus 56dp. For example, a header top of 20px plus
        // 112px at density 2 gives 132px. The behavior is written only when the value changes.
        val peek = headerView.top + minPeekHeight
        if (behavior.peekHeight != peek) {
            behavior.peekHeight = peek
        }
    }
}
