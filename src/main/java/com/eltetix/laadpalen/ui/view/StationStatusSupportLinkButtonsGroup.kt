package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The column of support link buttons under the unknown station status; each button is added to
 * it by [LinkButtonBindingInflater].
 */
class StationStatusSupportLinkButtonsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
