package ui

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.underline() {
    // ORs the flag in so other paint flags already set are kept.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
