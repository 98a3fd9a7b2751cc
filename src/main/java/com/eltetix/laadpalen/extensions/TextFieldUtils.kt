@file:JvmName("TextFieldUtils")

package com.eltetix.laadpalen.extensions

import android.widget.EditText

/** The field's text, empty when it has none. */
fun getText(field: EditText): String = field.text?.toString().orEmpty()
