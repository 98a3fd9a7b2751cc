// Stand-in for Adyen Checkout 5's CardNumberInput (the 5.x card module is not served): a text field for a card
// number that groups the digits by four as they are typed; rawValue is the number without the spaces.
package com.adyen.checkout.card.internal.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    val rawValue: String
        get() = text?.toString()?.filter { it.isDigit() }.orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = android.text.method.DigitsKeyListener.getInstance("0123456789 ")
        filters = arrayOf(InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / GROUP))
        addTextChangedListener(object : TextWatcher {
            private var formatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val formatted = s.filter { it.isDigit() }.chunked(GROUP).joinToString(" ")
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    private companion object {
        const val GROUP = 4
        const val MAX_DIGITS = 19
    }
}
