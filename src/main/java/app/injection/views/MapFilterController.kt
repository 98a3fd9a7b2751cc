package app.injection.views

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

/** A tappable row of one line of text, as the API address dialog lists its presets. */
class MapFilterController(context: Context) : FrameLayout(context) {
    val textView = TextView(context).also { addView(it) }
}
