/*
 * Moves, shrinks and shifts a title as a list scrolls, and raises a companion view's elevation
 * once the title has fully collapsed. create reads the start and end positions from dimension
 * resources and uses the font's line height as elevationOffset. animateTitle is then called with
 * each scroll offset.
 */
package ui.map

import android.view.View
import android.widget.TextView
import app.core.Dimens
import app.extensions3.dpToPx
import kotlin.math.max

class CollapsingTitle(private val startY: Float,
                      private val startX: Float,
                      val endY: Float,
                      private val elevation: Float,
                      private val elevationOffset: Float) {
    private val endScale = 0.8f
    /**
     * Scroll distance over which the title travels from startY to endY; startY 100 and endY 40
     * give 60.
     */
    private val collapseThreshold = startY - endY
    val fadeEnd = startY + elevationOffset

    fun animateTitle(scrollY: Int, tvTitle: TextView, view: View?) {
        if (scrollY < collapseThreshold) {
            val scrollFactor = scrollY / collapseThreshold
            val ratio = max(1f - scrollFactor, 0f)
            // Scale falls linearly from 1 at scrollY 0 to endScale at the threshold; with
            // threshold 60 and scrollY 30 the ratio is 0.5 and the scale is 0.9.
            val fraction = endScale + (1f - endScale) * ratio
            tvTitle.y = startY - scrollY.toFloat()
            tvTitle.scaleX = fraction
            tvTitle.scaleY = fraction
            tvTitle.x = startX - scrollY * 0.4f
            view?.elevation = 0f
        } else {
            tvTitle.y = endY
            tvTitle.scaleX = endScale
            tvTitle.scaleY = endScale
            view?.elevation = elevation
        }
    }

    companion object {
        fun create(tvTitle: TextView): CollapsingTitle {
            val fontMetrics = tvTitle.paint.fontMetrics
            with(tvTitle.context.resources) {
                val startY = getDimension(Dimens.titleExpandedY)
                val endY = getDimension(Dimens.titleCollapsedY)
                val startX = getDimension(Dimens.titleExpandedX)
                val elevation = tvTitle.context.dpToPx(4f).toFloat()
                val elevationOffset = fontMetrics.bottom - fontMetrics.top
                return CollapsingTitle(startY, startX, endY, elevation, elevationOffset)
            }
        }
    }
}
