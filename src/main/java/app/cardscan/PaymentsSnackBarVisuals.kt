/*
 * Bundles what a Material 3 snackbar needs: the SnackbarVisuals fields, plus a title, optional
 * icon, background colour resource and optional dismiss and confirm callbacks for a custom host to
 * read.
 */
package app.cardscan

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

data class PaymentsSnackBarVisuals(
    val title: String,
    @DrawableRes val titleIconResId: Int? = null,
    @ColorRes val backgroundColorResId: Int,
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    private val containerColor: Color = Color.Transparent,
    private val contentColor: Color = Color.Unspecified,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    val dismissAction: (() -> Unit)? = null,
    val confirmAction: (() -> Unit)? = null
) : SnackbarVisuals
