package com.eltetix.laadpalen.util

import android.widget.EditText

/** Marks an input field as holding an invalid value (its activated state) and clears that mark. */
class InputFieldHelper {
    companion object {
        @JvmField
        val instance = Companion

        fun markInvalid(field: EditText) {
            field.isActivated = true
        }

        fun clearInvalid(field: EditText) {
            field.isActivated = false
        }
    }
}
