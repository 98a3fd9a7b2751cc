package com.eltetix.laadpalen.ui.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The map under the screen's bottom sheets: as a sheet slides up over it, the map moves up by half
 * the sheet's rise, so the point at the camera's centre stays in sight above the sheet.
 */
class BottomSheetMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    private var behavior: BottomSheetBehavior<*>? = null

    fun setBehavior(behavior: BottomSheetBehavior<*>) {
        this.behavior = behavior
    }

    /**
     * slideOffset is the sheet's: 0 collapsed to 1 expanded, below 0 on the way to hidden. From
     * collapsed to expanded the sheet rises by its height, at most the map's, less the peek height.
     */
    fun setSlideOffset(slideOffset: Float, sheetHeight: Int) {
        val peek = behavior?.peekHeight ?: 0
        translationY = -(minOf(sheetHeight, height) - peek).coerceAtLeast(0) * slideOffset.coerceIn(0f, 1f) / 2f
    }
}
