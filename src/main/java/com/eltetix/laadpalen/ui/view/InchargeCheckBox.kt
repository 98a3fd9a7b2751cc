package com.eltetix.laadpalen.ui.view

import android.widget.CheckBox
import android.widget.TextView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The app's check box, styled by the theme's check box style.
 */
class InchargeCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    /** The widget is its own check box and, with its text, its own label. */
    val checkBox: CheckBox get() = this
    val textView: TextView get() = this
}
