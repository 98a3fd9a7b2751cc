package app.extensions

import android.view.View

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** As setVisible: the indicators follow the state they are given. */
fun View.updateVisibility(visible: Boolean) = setVisible(visible)
