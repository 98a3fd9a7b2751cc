package extensions

import android.view.View

/** Shows the view as chosen (its selected state) or not. */
fun View.markSelected(selected: Boolean) {
    isSelected = selected
}
