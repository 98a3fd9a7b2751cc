/*
 * Holds the title and message text a snackbar shows, plus its duration and action settings; as a
 * SnackbarVisuals it can be queued by SnackbarHostState and read back by AppSnackbar.
 */
package app.search

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

data class AppSnackbarVisuals(
    val title: String,
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val containerColor: Color = Color.White,
    val contentColor: Color = Color.Black,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals
