/*
 * Adds underline or strike-through by OR-ing a Paint flag into the existing flags, keeping those
 * already set.
 */
package ui

import android.graphics.Paint
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun strikeThrough(textView: TextView) {
    textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
