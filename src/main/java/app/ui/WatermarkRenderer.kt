/*
 * Draws text onto mutable copies of a bitmap and leaves the input unchanged. drawTextWatermark
 * builds a TextView whose text from the first slash onward is smaller and recolored, renders it to
 * a canvas-sized bitmap, and paints that near the horizontal center at a fixed fraction of the
 * height. drawCenteredText draws plain text directly, centered both ways, with a shadowed paint.
 * Both position the text from bounds measured by a Paint from the two factory methods.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View.MeasureSpec
import android.widget.TextView
import android.widget.TextView.BufferType

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap

import app.core.ButtonIds
import app.core.ColorIds
import util.DimensionUtils

object WatermarkRenderer {
    /**
     * The text must contain a slash. Otherwise indexOf returns -1, and setSpan rejects a negative
     * start.
     */
    fun createSpannedTextView(text: String?, colorRes: Int, context: Context, canvas: Canvas): TextView {
        val textView = TextView(context)
        textView.text = text
        textView.typeface = ResourcesCompat.getFont(context, ButtonIds.neutralButton)
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
        val spannableString = SpannableString(textView.text)
        // The part from the slash to the end is drawn smaller and in its own color
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            textView.text.indexOf("/", 0, false),
            textView.text.length,
            33,
        )
        // Text in the accent color gets the accent suffix color; any other color gets the regular
        // suffix color.
        if (colorRes == ColorIds.accentText) spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.accentSuffix)),
            textView.text.indexOf("/", 0, false),
            textView.text.length,
            33,
        ) else spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.regularSuffix)),
            textView.text.indexOf("/", 0, false),
            textView.text.length,
            33,
        )
        textView.setText(spannableString, BufferType.SPANNABLE)
        // The view is sized exactly to the canvas, so drawToBitmap yields a canvas-sized bitmap
        // with the text at its top-left.
        textView.measure(
            MeasureSpec.makeMeasureSpec(
                canvas.getWidth(),
                MeasureSpec.EXACTLY,
            ),
            MeasureSpec.makeMeasureSpec(
                canvas.getHeight(),
                MeasureSpec.EXACTLY,
            ),
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
        return textView
    }

    fun drawTextWatermark(
        context: Context,
        bitmap: Bitmap,
        text: String,
        colorRes: Int,
        shiftLeft: Boolean,
        placeLower: Boolean,
    ): Bitmap {
        // Null configs fall back to ARGB_8888; true makes the copy mutable so a Canvas can draw on
        // it.
        val copy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val textPaint = createTextPaint(context, 12.0f)
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // The text is centered on the bounds measured with textPaint. For a 1000x900 bitmap with
        // 200x30 bounds, left is 400; top is 870/1.5 = 580 when placed lower, else 870/2.4 =
        // 362.5.
        val left = (copy.getWidth() - rect.width()) / 2
        val top: Double
        if (placeLower) top = (copy.getHeight() - rect.height()) / 1.5 else top =
            (copy.getHeight() - rect.height()) / 2.4
        val canvas = Canvas(copy)
        var xOffset = 0
        // shiftLeft moves the text 15 px left with no lift; otherwise it is raised 10 px and not
        // shifted.
        val yOffset = if (shiftLeft) {
            xOffset = 15
            0
        } else 10
        canvas.drawBitmap(
            createSpannedTextView(text, colorRes, context, canvas).drawToBitmap(Bitmap.Config.ARGB_8888),
            left - xOffset.toFloat(),
            top.toFloat() - yOffset,
            textPaint
        )
        return copy
    }

    fun drawCenteredText(bitmap: Bitmap, text: String, context: Context): Bitmap {
        val copy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val shadowPaint = createShadowPaint(context, ColorIds.watermarkText, 13.0f)
        val rect = Rect()
        shadowPaint.getTextBounds(text, 0, text.length, rect)
        val x = (copy.getWidth() - rect.width()) / 2
        // drawText's y is the baseline, so adding the text height puts the baseline below the
        // middle. Text 40 px tall on a 900 px image gets baseline 470.
        val y = (copy.getHeight() + rect.height()) / 2
        val canvas = Canvas(copy)
        canvas.drawText(text, x.toFloat(), y.toFloat(), shadowPaint)
        return copy
    }

    fun createTextPaint(context: Context, textSize: Float): Paint {
        // Flag 1 is ANTI_ALIAS_FLAG.
        val paint = Paint(1)
        paint.textSize = DimensionUtils.scaleTextSize(context, textSize)
        return paint
    }

    fun createShadowPaint(context: Context, colorRes: Int, textSize: Float): Paint {
        val paint = Paint(1)
        paint.typeface = ResourcesCompat.getFont(context, ButtonIds.neutralButton)
        paint.color = DimensionUtils.resolveColor(context, colorRes)
        paint.textSize = DimensionUtils.scaleTextSize(context, textSize)
        // A shadow of radius 1, offset 1 px down, in color -1 (opaque white).
        paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1)
        return paint
    }
}
