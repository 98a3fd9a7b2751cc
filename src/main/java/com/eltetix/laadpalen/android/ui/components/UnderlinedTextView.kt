/*
 * Text view that calls strikeThrough on itself once at construction; only the (Context,
 * AttributeSet) constructor exists.
 */
package com.eltetix.laadpalen.android.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ui.strikeThrough

class UnderlinedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
  init {
    strikeThrough(this)
  }
}
