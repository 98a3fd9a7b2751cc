package app.cardscan

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Passes the received SnackbarData unchanged to SnackBar.
 */
object PaymentMethodsComposables {

    /**
     * Snack bar content
     */
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        SnackBar(snackbarData = data)
    }
}
