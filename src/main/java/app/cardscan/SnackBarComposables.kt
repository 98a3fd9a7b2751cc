/*
 * Supplies two RowScope lambdas for snack-bar buttons, each drawing one centred, medium-weight 16
 * sp Text whose string and colour come from CommonStrings and CommonColors during composition.
 * With Modifier.weight(1f), the label takes the row width left after any unweighted siblings, and
 * its font is the shared appFontFamily value.
 */
package app.cardscan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.common.CommonColors
import app.common.CommonStrings
import theme.appFontFamily

object SnackBarComposables {

    /**
     * Draws the first label, from the common firstButtonLabel and firstButtonTextColor.
     */
    val snackBarButtonOne : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CommonStrings.firstButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(CommonColors.firstButtonTextColor),
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Draws the second label, from the common secondButtonLabel and secondButtonTextColor.
     */
    val snackBarButtonTwo : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CommonStrings.secondButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(CommonColors.secondButtonTextColor),
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
