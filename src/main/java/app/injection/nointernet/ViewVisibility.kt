package app.injection.nointernet

import android.view.View
import androidx.appcompat.widget.Toolbar

fun View.setVisible(shouldBeDisplayed: Boolean) {
    visibility = if (shouldBeDisplayed) View.VISIBLE else View.GONE
}

/** Hides the toolbar's navigation icon, or shows the app's back arrow. */
fun Toolbar.setNavigationIconVisible(isVisible: Boolean) {
    if (isVisible) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material) else navigationIcon = null
}
