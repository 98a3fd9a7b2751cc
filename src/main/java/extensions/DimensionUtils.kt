package extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import fonts.FontStyle

/** Resources of the context: colours, drawables and the typeface of a text weight. */
object DimensionUtils {

    fun getFont(context: Context, style: FontStyle): Typeface = ResourcesCompat.getFont(context, style.fontRes) ?: Typeface.DEFAULT

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
