package com.eltetix.laadpalen.view.widget.snackbar

import android.app.Activity
import android.view.View
import app.ui.snackbar.showSnackbar

/** Shows a message at the bottom of a screen, with an action that closes it. */
class SnackbarHelper {
    fun show(view: View, activity: Activity, message: String, action: String?) {
        val snackbar = activity.showSnackbar(view, message)
        action?.let { snackbar.setAction(it) { snackbar.dismiss() } }
        snackbar.show()
    }

    companion object {
        @JvmField
        val instance = SnackbarHelper()
    }
}
