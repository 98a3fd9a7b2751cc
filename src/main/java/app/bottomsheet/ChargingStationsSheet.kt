package app.bottomsheet

import android.view.View
import app.core.ViewIds
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.ui.map.BottomSheetMapView
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.injection.nointernet.getSheetState
import app.injection.nointernet.setSheetState

/**
 * The sheet of the charging stations near the camera; hidden until expanded, it moves the map with
 * it as it slides.
 */
class ChargingStationsSheet(
    parentView: View,
    private val mapView: BottomSheetMapView,
    private val viewModel: InchargeMapViewModel
) {
    private val sheetView: View = parentView.requireViewById(ViewIds.secondaryBottomSheet)
    private val behavior = BottomSheetBehavior.from(sheetView)

    init {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                mapView.setSlideOffset(slideOffset, bottomSheetView.height)
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
            }
        })
        setSheetState(behavior, BottomSheetState.HIDDEN)
    }

    val isExpanded: Boolean
        get() = getSheetState(behavior) == BottomSheetState.EXPANDED

    fun expand() {
        setSheetState(behavior, BottomSheetState.EXPANDED)
    }

    fun hide() {
        setSheetState(behavior, BottomSheetState.HIDDEN)
    }
}
