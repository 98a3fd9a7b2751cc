package ui

import androidx.appcompat.widget.Toolbar

// Only removes the icon; passing false leaves the current icon untouched.
fun Toolbar.hideNavigationIcon(hide: Boolean) {
    if (hide) {
        navigationIcon = null
    }
}
