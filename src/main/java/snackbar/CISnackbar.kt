package snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snackbars: a plain message, or a message with an undo action. Without a view
 * nothing is shown and null is returned.
 */
object CISnackbar {

    fun showMessage(view: View?, @StringRes messageRes: Int): Snackbar? =
        view?.let { Snackbar.make(it, messageRes, Snackbar.LENGTH_LONG).apply { show() } }

    fun showUndo(view: View?, message: String, @StringRes actionLabel: Int, undo: () -> Unit): Snackbar? =
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                .setAction(actionLabel) { undo() }
                .apply { show() }
        }
}
