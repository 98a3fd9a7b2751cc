package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import ui.map.CameraSource
import java.io.IOException

/** Shows a camera source's preview on a surface that fills this view. */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private var cameraSource: CameraSource? = null

    /** The overlay is a view drawn over the preview; the scanner has none. */
    @Throws(IOException::class)
    fun start(cameraSource: CameraSource, overlay: View?) {
        this.cameraSource = cameraSource
        cameraSource.start(surfaceView.holder)
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }
}
