package com.eltetix.laadpalen.ui.sheets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behavior that its owner locks against dragging (setDraggable(false)), as the
 * details sheet does while hidden; set on a sheet in the layout through app:layout_behavior.
 */
class LockableBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : BottomSheetBehavior<V>(context!!, attrs)
