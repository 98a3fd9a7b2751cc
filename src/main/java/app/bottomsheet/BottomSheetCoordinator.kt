/*
 * Builds one controller for each bottom sheet of the map screen from a shared parent view and
 * routes events between them. Hiding the details sheet can bring the location sheet back, and
 * sliding the location or list sheet recomputes the fade overlay. showDetails hides the location
 * sheet, which records its prior state, so the restore that follows a later details hide can
 * return it to that state. showLocationSheet likewise hides the list while remembering its state.
 * saveState and restoreState cover the details, location and list sheets but not the charging
 * stations sheet.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import app.core.ViewIds
import app.core.ColorRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.eltetix.laadpalen.ui.map.BottomSheetMapView
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import kotlin.math.min
import app.logging.AppLogger
import util.DimensionUtils
import util.tintWithColorRes

/**
 * Coordinates the bottom sheets of the map screen and the overlay
 * that fades in while the list or location sheet nears the top.
 */
class BottomSheetCoordinator(
    parentView: View,
    vMap: BottomSheetMapView,
    private val viewModel: InchargeMapViewModel
) {

    /**
     * Distance from the top, compared against the sheets' y positions in updateFade; 64dp is 128px
     * at density 2.
     */
    private val peekFadeThreshold = DimensionUtils.dpToPx(parentView.context, 64f)

    private val detailsSheet = ChargingPointDetailsSheet(
        parentView,
        vMap,
        viewModel
    )

    private val chargingLocationSheet = ChargingLocationSheet(
        parentView,
        vMap,
        viewModel
    )

    private val chargingLocationsListSheet =
        ChargingLocationsListSheet(parentView)


    private val listToggle: View =
        parentView.requireViewById(ViewIds.listToggle)

    private val chargingStationsSheet = ChargingStationsSheet(
        parentView,
        vMap,
        viewModel
    )

    private val listContainer: View = parentView.requireViewById(ViewIds.listContainer)
    private val locationSheet: View = parentView.requireViewById(ViewIds.locationSheet)
    private val detailsContainer: View = parentView.requireViewById(ViewIds.detailsSheet)
    private val fadeOverlay: View = parentView.requireViewById(ViewIds.fadeOverlay)

    init {
        // Only the hidden transition is handled here, because once the details are gone the
        // location sheet may need to reappear.
        detailsSheet.externalCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                val parsedState = BottomSheetState.fromBehaviorState(newState)

                when (parsedState) {
                    BottomSheetState.HIDDEN -> {
                        restoreLocationSheetIfNeeded()
                    }

                    else -> {
                    }
                }
            }
        }

        // The location and list callbacks share updateFade, so either sheet moving re-evaluates
        // the overlay against both positions.
        chargingLocationSheet.externalCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                AppLogger.log("bottomSheetView.y ${bottomSheetView.y} ${"Details"}")
                updateFade()
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
            }
        }

        chargingLocationsListSheet.externalCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                AppLogger.log("bottomSheetView.y ${bottomSheetView.y} ${"List"}")
                updateFade()
            }

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
            }
        }

        // The toggle only ever expands the list sheet and never collapses it.
        listToggle.setOnClickListener { view -> onListToggleClick(view) }
    }

    private fun onListToggleClick(view: View) {
        chargingLocationsListSheet.expand()
    }

    fun setSheetTint(tint: Boolean) {
        val colorRes = if (tint) ColorRes.TINT else ColorRes.NO_TINT

        locationSheet.tintWithColorRes(colorRes = colorRes)
        listContainer.tintWithColorRes(colorRes = colorRes)
        detailsContainer.tintWithColorRes(colorRes = colorRes)

    }

    fun hideLocationSheet() {
        chargingLocationSheet.hide()
    }

    /**
     * The guard keeps an already hidden list from being hidden again with remember set, which
     * would replace its remembered state with HIDDEN.
     */
    fun hideListSheet(remember: Boolean = false) {
        if (!chargingLocationsListSheet.isHidden) {
            chargingLocationsListSheet.hide(remember)
        }
    }

    fun hideDetailsSheet() {
        detailsSheet.hide()
    }

    fun hideChargingStationsSheet() {
        chargingStationsSheet.hide()
    }

    val isListExpanded: Boolean
        get() = chargingLocationsListSheet.isExpanded

    val isChargingStationsExpanded: Boolean
        get() = chargingStationsSheet.isExpanded

    // Shows the overlay with rising opacity as the higher of the two sheets nears the top.
    private fun updateFade() {
        val listSheetY = listContainer.y
        val locationSheetY = locationSheet.y

        val listHeight = listContainer.height
        val locationHeight = locationSheet.height

        // The overlay follows whichever sheet is nearer the top.
        val minY = min(listSheetY, locationSheetY)

        // When the location sheet sits above the list but is shorter, the overlay is turned off
        // however close either sheet is to the top.
        if (locationSheetY < listSheetY && locationHeight < listHeight) {
            fadeOverlay.visibility = View.GONE
            return
        }

        // A sheet at or below the threshold leaves the overlay gone.
        if (minY < peekFadeThreshold) {
            fadeOverlay.visibility = View.VISIBLE
            // Opacity rises linearly as the sheet climbs. With a 128px threshold, minY 96 gives
            // progress 0.75 and alpha 0.25, and minY 0 gives alpha 1.
            val progress = minY.toFloat() / peekFadeThreshold.toFloat()
            fadeOverlay.alpha = 1f - progress
        } else {
            fadeOverlay.visibility = View.GONE
        }
    }

    private fun restoreLocationSheetIfNeeded() {
        // Restores only when the view model reports a location without a point and the sheet is
        // still hidden, so a sheet that is already showing keeps its position.
        if (viewModel.isLocationWithoutPoint() && chargingLocationSheet.isHidden) {
            chargingLocationSheet.restoreVisibleState()
        }
    }

    /**
     * Restores the details, location and list sheets from the saved instance state.
     */
    fun restoreState(savedInstanceState: Bundle) {
        detailsSheet.restoreState(savedInstanceState)
        chargingLocationSheet.restoreState(savedInstanceState)
        chargingLocationsListSheet.restoreState(savedInstanceState)
    }

    fun saveState(outState: Bundle) {
        detailsSheet.saveState(outState)
        chargingLocationSheet.saveState(outState)
        chargingLocationsListSheet.saveState(outState)
    }

    /**
     * Passing true makes the list remember its state before it hides.
     */
    fun showLocationSheet() {
        hideListSheet(true)
        chargingLocationSheet.collapse()
    }

    /**
     * Hiding the location sheet first stores its visible state, which restoreLocationSheetIfNeeded
     * uses when the details sheet later hides.
     */
    fun showDetails() {
        chargingLocationSheet.hide()
        detailsSheet.show()
    }

    fun expandChargingStations() {
        chargingStationsSheet.expand()
    }
}
