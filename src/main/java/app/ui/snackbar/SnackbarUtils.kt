package app.ui.snackbar

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.resources.SnackbarColors
import app.ui.resources.SnackbarIds
import com.google.android.material.snackbar.Snackbar

// Helper function for initializing a Snackbar with custom text color
fun Context.showSnackbar(view: View, message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    val snackbar = Snackbar.make(view, message, duration)
    val snackbarView = snackbar.view

    // Set text color
    snackbarView.findViewById<TextView>(SnackbarIds.messageText)!!.setTextColor(
        ContextCompat.getColor(this, SnackbarColors.messageText)
    )

    // Set action text color
    snackbar.setActionTextColor(ContextCompat.getColor(this,
        SnackbarColors.actionText
    ))

    // Not shown yet; the caller must call show().
    return snackbar
}
