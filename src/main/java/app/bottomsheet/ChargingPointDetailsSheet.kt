/*
 * Controls the details bottom sheet and the details view inside it. Dragging is off while the
 * sheet is hidden and on in the collapsed, half-expanded and expanded states. Hiding moves the
 * sheet to HIDDEN at once and sets the details view to GONE after a delay, while show cancels that
 * pending step before making the view visible. The hidden state also clears the selected charging
 * point, and slide offsets reach the map view before being forwarded to externalCallback. Only the
 * live state is saved and restored.
 */
package app.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.core.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.ui.map.BottomSheetMapView
import com.eltetix.laadpalen.ui.sheets.LockableBottomSheetBehavior
import com.eltetix.laadpalen.ui.view.ChargingPointDetailsView
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import app.injection.nointernet.getSheetState
import app.injection.nointernet.setSheetState

/**
 * Manages the charging point details bottom sheet; the sheet can only
 * be dragged while it is shown.
 */
class ChargingPointDetailsSheet(
    parentView: View,
    private val mapView: BottomSheetMapView,
    private val viewModel: InchargeMapViewModel
) {
    private val sheetView: View = parentView.requireViewById(ViewIds.detailsSheet)
    private val detailsView: ChargingPointDetailsView = sheetView.requireViewById(ViewIds.detailsView)
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideDetailsView() }

    /**
     * The cast requires the layout to attach a LockableBottomSheetBehavior to this sheet; any
     * other behavior makes construction throw a ClassCastException.
     */
    private val behavior = BottomSheetBehavior.from(sheetView) as LockableBottomSheetBehavior<View>

    var externalCallback: BottomSheetBehavior.BottomSheetCallback? = null

    init {
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                mapView.setSlideOffset(slideOffset, bottomSheetView.height)
                externalCallback?.onSlide(bottomSheetView, slideOffset)
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                val parsedState = BottomSheetState.fromBehaviorState(newState)

                when (parsedState) {
                    BottomSheetState.HIDDEN -> {
                        // Every hide, whether by drag or by call, clears the selected point.
                        viewModel.selectChargingPoint(null)
                        behavior.setDraggable(false)
                    }

                    BottomSheetState.COLLAPSED,
                    BottomSheetState.HALF_EXPANDED,
                    BottomSheetState.EXPANDED -> {
                        behavior.setDraggable(true)
                    }

                    else -> Unit
                }

                externalCallback?.onStateChanged(bottomSheetView, newState)
            }
        })

        // The sheet starts hidden and not draggable until a visible state is reached.
        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    private fun hideDetailsView() {
        detailsView.visibility = View.GONE
    }

    fun hide() {
        setSheetState(behavior, BottomSheetState.HIDDEN)
        // The view stays visible for 200 ms after the sheet is told to hide, and is then set to
        // GONE unless show runs first.
        handler.postDelayed(hideRunnable, 200L)
    }

    fun restoreState(savedInstanceState: Bundle) {
        val state =
            savedInstanceState.getSerializable(
                "CHARGING_POINT_DETAILS_STATE"
            ) as? BottomSheetState ?: BottomSheetState.HIDDEN
        setSheetState(behavior, state)
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable(
            "CHARGING_POINT_DETAILS_STATE",
            getSheetState(behavior)
        )
    }

    fun show() {
        // Cancelling first stops a hide issued just before from blanking the view that is about to
        // be shown.
        handler.removeCallbacks(hideRunnable)
        detailsView.visibility = View.VISIBLE

        // A sheet already collapsed, half-expanded or expanded keeps its position, and only a
        // hidden one is opened to EXPANDED.
        if (getSheetState(behavior) == BottomSheetState.HIDDEN) {
            setSheetState(behavior, BottomSheetState.EXPANDED)
        }
    }
}
