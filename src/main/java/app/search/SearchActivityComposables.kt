/*
 * Provides ready-made composable content for the search screen's slots: snackbar content that
 * hands off to AppSnackbar, and the top bar icon, subtitle and trailing close icon. As properties
 * of an object, each lambda is built once and the same instance is reused on every recomposition.
 */
package app.search

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import app.injection.nointernet.R

object SearchActivityComposables {
    /**
     * The type matches the snackbar content parameter of SnackbarHost, so this can be passed to it
     * directly.
     */
    val appSnackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        AppSnackbar(snackbarData)
    }
    val topBarIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_top_bar),
            contentDescription = stringResource(id = R.string.top_bar_icon_description),
            tint = colorResource(id = R.color.primary),
        )
    }
    /**
     * maxLines = 1 cuts a long subtitle down to a single line.
     */
    val subtitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.subtitle),
            color = colorResource(id = R.color.text_secondary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            maxLines = 1,
        )
    }
    /**
     * The icon has no click handler of its own; the slot that hosts it must supply the click
     * behaviour.
     */
    val trailingIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close_description),
            tint = colorResource(id = R.color.primary),
        )
    }
}
