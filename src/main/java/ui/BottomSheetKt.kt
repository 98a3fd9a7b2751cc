/*
 * Maps between the Material bottom sheet's integer states and the BottomSheetState enum, reading
 * through fromValue and writing through an explicit when.
 */
package ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState

val BottomSheetBehavior<*>.sheetState: BottomSheetState
    get() = BottomSheetState.fromValue(this.state)

fun BottomSheetBehavior<*>.setSheetState(state: BottomSheetState) {
    // Each handled enum value is written as its matching BottomSheetBehavior constant, and any
    // other BottomSheetState throws IllegalArgumentException instead of being applied.
    when (state) {
        BottomSheetState.HIDDEN -> this.state = BottomSheetBehavior.STATE_HIDDEN
        BottomSheetState.COLLAPSED -> this.state = BottomSheetBehavior.STATE_COLLAPSED
        BottomSheetState.EXPANDED -> this.state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetState.HALF_EXPANDED -> this.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        BottomSheetState.SETTLING -> this.state = BottomSheetBehavior.STATE_SETTLING
        else -> throw IllegalArgumentException("Only stable states can be set, tried to set: $state")
    }
}
