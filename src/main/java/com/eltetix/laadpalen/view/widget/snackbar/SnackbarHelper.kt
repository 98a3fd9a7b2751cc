package com.eltetix.laadpalen.view.widget.snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a message at the bottom of a screen, with an action that closes it. */
class SnackbarHelper {
    fun show(view: View, activity: Activity, message: String, action: String?) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        action?.let { snackbar.setAction(it) { snackbar.dismiss() } }
        snackbar.show()
    }

    companion object {
        @JvmField
        val instance = SnackbarHelper()
    }
}
