package com.eltetix.laadpalen.android.ui.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The states of a BottomSheetBehavior, each with the behavior's own constant as its value.
 */
enum class BottomSheetState(val value: Int) {
    DRAGGING(BottomSheetBehavior.STATE_DRAGGING),
    SETTLING(BottomSheetBehavior.STATE_SETTLING),
    EXPANDED(BottomSheetBehavior.STATE_EXPANDED),
    COLLAPSED(BottomSheetBehavior.STATE_COLLAPSED),
    HIDDEN(BottomSheetBehavior.STATE_HIDDEN),
    HALF_EXPANDED(BottomSheetBehavior.STATE_HALF_EXPANDED);

    /** The sheet shows on the screen, at any height. */
    val isShown: Boolean
        get() = this == EXPANDED || this == COLLAPSED || this == HALF_EXPANDED

    /** A resting state a hidden sheet can be brought back to. */
    val isRestorable: Boolean
        get() = isShown

    companion object {
        /** An unknown value throws NoSuchElementException. */
        fun fromValue(value: Int): BottomSheetState = values().first { it.value == value }

        fun fromBehaviorState(state: Int): BottomSheetState = fromValue(state)
    }
}
