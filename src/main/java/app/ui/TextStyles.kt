/*
 * Styles text views: three setters resolve ColorIds entries through getColorCompat on the view's
 * own context. Other helpers set a text appearance, swap the end compound drawable, and load HTML
 * with clickable links.
 */
package app.ui

import android.graphics.drawable.InsetDrawable
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.text.HtmlCompat

import app.core.ColorIds
import com.google.android.material.textfield.TextInputEditText
import app.extensions3.getColorCompat

abstract class TextStyles {
    companion object {
        fun setPrimaryTextColor(textView: TextView) {
            val context = textView.context
            val colorRes = ColorIds.primaryText
            val color = context.getColorCompat(colorRes)
            textView.setTextColor(color)
        }

        /**
         * Compound drawables are ordered left, top, right, bottom. Indexes 0, 1 and 3 are kept,
         * and only the right one (index 2) is replaced. setCompoundDrawables uses each drawable's
         * current bounds, so drawableRight needs bounds set beforehand.
         */
        fun setEndDrawable(textInputEditText: TextInputEditText, drawableRight: InsetDrawable) {
            val compoundDrawables = textInputEditText.compoundDrawables
            val drawable = compoundDrawables[0]
            val drawable2 = compoundDrawables[1]
            val drawable3 = compoundDrawables[3]
            textInputEditText.setCompoundDrawables(
                drawable,
                drawable2,
                drawableRight,
                drawable3
            )
        }

        fun setSecondaryTextColor(textView: TextView) {
            val context = textView.context
            textView.setTextColor(
                context.getColorCompat(ColorIds.secondaryText)
            )
        }

        fun setHintTextColor(textView: TextView) {
            val context = textView.context
            textView.setTextColor(
                context.getColorCompat(ColorIds.hintText)
            )
        }

        fun setTextAppearanceRes(textView: TextView, textAppearanceRes: Int) {
            textView.setTextAppearance(textAppearanceRes)
        }

        /**
         * LinkMovementMethod makes links in the HTML clickable. Plain newlines collapse in HTML,
         * so they become <br>. Flag 0 is FROM_HTML_MODE_LEGACY.
         */
        fun setHtmlText(textView: TextView, html: String) {
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            textView.setText(
                HtmlCompat.fromHtml(
                    html.replace(
                        "\n",
                        "<br>",
                        false
                    ), 0
                )
            )
        }
    }
}
