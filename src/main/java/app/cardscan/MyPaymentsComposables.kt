/*
 * Supplies composable lambdas to be passed as slot content: one lazy-list item lambda that renders
 * noChargeCardAddedView, and four RowScope lambdas that each draw one button label. Every label
 * reads its string and colour from resources during composition, using the Fonts family at 16 sp
 * and medium weight. Modifier.weight(1f) gives the Text the row width left after any unweighted
 * siblings, so TextAlign.Center centres the label across that whole space.
 */
package app.cardscan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.core.ColorIds
import app.core.StringRes
import app.theme.Fonts

/**
 * Because these are vals on an object, each lambda is built once and every caller receives the
 * same instance.
 */
object MyPaymentsComposables {

    /**
     * Lazy list item content
     */
    val itemContent : @Composable LazyItemScope.() -> Unit = {
        noChargeCardAddedView()
    }

    /**
     * OutlinedButton content
     */
    val outlinedButtonOne : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.firstButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(ColorIds.firstButtonTextColor),
            fontFamily = Fonts.fontFamily(),
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Draws the second label, from secondButtonLabel and secondButtonTextColor.
     */
    val outlinedButtonTwo : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.secondButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(ColorIds.secondButtonTextColor),
            fontFamily = Fonts.fontFamily(),
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Reads the same string and colour resources as outlinedButtonTwo, so both render the same
     * label, but editing one lambda leaves the other unchanged.
     */
    val outlinedButtonThree : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.secondButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(ColorIds.secondButtonTextColor),
            fontFamily = Fonts.fontFamily(),
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Draws the last label, from lastButtonLabel and lastButtonTextColor.
     */
    val outlinedButtonFour : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.lastButtonLabel),
            modifier = Modifier.weight(1f),
            color = colorResource(ColorIds.lastButtonTextColor),
            fontFamily = Fonts.fontFamily(),
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

}
