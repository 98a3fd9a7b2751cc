package app.cardscan

import androidx.compose.runtime.Composable
import u1.m1_2

/**
 * Passes the received m1_2 unchanged to SnackBar.
 */
object PaymentMethodsComposables {

    /**
     * Snack bar content
     */
    val snackbarContent: @Composable (m1_2) -> Unit = { data ->
        SnackBar(snackbarData = data)
    }
}
