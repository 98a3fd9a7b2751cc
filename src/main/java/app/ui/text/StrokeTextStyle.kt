/*
 * A text span that switches the paint between fill and stroke according to a Compose draw style.
 * For a stroke it copies width, miter, join and cap onto the Android paint. Unknown caps fall back
 * to butt, and unknown joins fall back to miter.
 */
package app.ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeTextStyle(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    fun StrokeCap.toPaintCap(): Paint.Cap = when {
        this == StrokeCap.Butt -> Paint.Cap.BUTT
        this == StrokeCap.Round -> Paint.Cap.ROUND
        this == StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    fun StrokeJoin.toPaintJoin(): Paint.Join = when {
        this == StrokeJoin.Miter -> Paint.Join.MITER
        this == StrokeJoin.Round -> Paint.Join.ROUND
        this == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update.
        paint ?: return

        when (val style = style) {
            // Fill sets only the style, so width, join and cap from an earlier stroke stay on the
            // paint.
            Fill -> paint.style = Paint.Style.FILL
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                paint.strokeJoin = style.join.toPaintJoin()
                paint.strokeCap = style.cap.toPaintCap()
                // Any path effect already on the paint is cleared, and the Stroke's own path
                // effect is not copied.
                paint.pathEffect = null
            }
        }
    }
}
