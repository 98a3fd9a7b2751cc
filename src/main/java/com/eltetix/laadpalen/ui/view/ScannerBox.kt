/*
 * Draws a scanning overlay: a rounded square frame whose geometry is recomputed on each draw and
 * kept in scannerBox, plus a thick rounded outline that rounds off the view's corners. isInside
 * tests a detection rectangle against the last drawn box, so it returns false until onDraw has run
 * once. setHighlighted recolours the frame and triggers a redraw.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.core.ColorIds
import utils.dpToPx
import utils.getColor

class ScannerBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyle: Int = 0
) : View(context, attrs, defaultStyle) {

    private val framePaint: Paint = Paint()
    private val dimPaint: Paint = Paint()
    private val overlayPaint: Paint = Paint()
    /**
     * The frame is drawn this far inside the box on each side.
     */
    private val inset: Int = dpToPx(context, 3f)
    private val cornerRadius: Float = 32f
    var scannerBox: RectF? = null

    init {
        framePaint.style = Paint.Style.STROKE
        framePaint.color = getColor(context, ColorIds.scannerFrame)
        framePaint.strokeWidth = 4f
        // outline
        dimPaint.style = Paint.Style.STROKE
        dimPaint.color = getColor(context, ColorIds.scannerOutline)
        dimPaint.strokeWidth = cornerRadius

        // these lines set the overlay color
        overlayPaint.color = Color.BLACK
        overlayPaint.alpha = 170
    }

    fun setHighlighted(highlighted: Boolean) {
        if (highlighted) { framePaint.color = getColor(context, ColorIds.scannerFrameHighlighted) }
        else { framePaint.color = getColor(context, ColorIds.scannerFrame) }
        invalidate()
    }

    fun isInside(rect: Rect): Boolean {
        // rect is read in a 640 by 480 space and scaled to the view. On a 1280 by 960 view both
        // factors are 2, so a rect with left 100 is compared at 200. The result is true only if
        // the scaled rect lies wholly within the box, with edges counting as inside.
        val widthScaling = width.toFloat() / 640f
        val heightScaling = height.toFloat() / 480
        return if (scannerBox != null) {
            scannerBox?.let {
                // fits inside
                it.top <= rect.top * heightScaling && it.bottom >= rect.bottom * heightScaling &&
                it.left <= rect.left * widthScaling && it.right >= rect.right * widthScaling
            } ?: false
        } else false
    }

    /**
     * The outline rect extends half a radius past each edge. With a 32 px stroke centred on it,
     * the straight edges end exactly at the view border, while its 64 px corner radius paints over
     * the view's corners to round them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The half-side is a quarter of the width plus 32 dp, and the vertical bounds also use
        // width / 2, so the square is centred at (width/2, width/2). On a 720 wide view where 32
        // dp is 64 px, the half-side is 244 and both axes run from 116 to 604.
        val boxWidth = (width.toFloat() / 4) + dpToPx(context, 32f)
        val left = width.toFloat() / 2 - boxWidth
        val right = width.toFloat() / 2 + boxWidth
        val top = width.toFloat() / 2 - boxWidth
        val bottom = width.toFloat() / 2 + boxWidth
        scannerBox = RectF(left, top, right, bottom)

        // Scanner frame
        canvas.drawRoundRect(
            scannerBox!!.left + inset, scannerBox!!.top + inset, scannerBox!!.right - inset, scannerBox!!.bottom - inset,
            cornerRadius, cornerRadius, framePaint
        )

        // Extra rounded corner:
        canvas.drawRoundRect(
            -cornerRadius / 2, -cornerRadius / 2, (width.toFloat() + cornerRadius / 2), (height + cornerRadius / 2),
            cornerRadius * 2, cornerRadius * 2, dimPaint
        )
    }

}
