package app.injection.nointernet

import com.eltetix.laadpalen.android.ui.bottomsheet.BottomSheetState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The sheet's state as a BottomSheetState. */
fun getSheetState(behavior: BottomSheetBehavior<*>): BottomSheetState =
    BottomSheetState.fromBehaviorState(behavior.state)

/** Moves the sheet to the state; a sheet that may not hide is made hideable first. */
fun setSheetState(behavior: BottomSheetBehavior<*>, state: BottomSheetState) {
    if (state == BottomSheetState.HIDDEN) behavior.isHideable = true
    behavior.state = state.value
}
