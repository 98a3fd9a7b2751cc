/*
 * Draws a borderless button whose fill and text colour both follow a three-state enabled flag, and
 * which drops clicks only when the flag is false. It reuses OutlinedButton with the border removed
 * and the container recoloured. It may also show a trailing icon tinted with one fixed colour.
 */
package app.designsystem.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appFontFamily as AppFontFamily
import app.resources.AppColors

@Composable
fun AppFilledButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean? = null,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    // Null is a separate state with its own colour, so an unset flag looks different from true
    // even though both accept clicks.
    val containerColor = when (enabled) {
        true -> AppColors.Enabled
        false -> AppColors.Disabled
        null -> AppColors.Unset
    }

    val colors = ButtonDefaults.outlinedButtonColors().copy(
        containerColor = colorResource(containerColor),
    )
    OutlinedButton(
        onClick = {
            // Clicks are ignored only when explicitly disabled
            if (enabled != false) {
                onClick()
            }
        },
        modifier = modifier,
        colors = colors,
        border = null,
    ) {
        // The text colour follows the same three states as the fill, so each fill gets its
        // matching foreground.
        val textColor = when (enabled) {
            true -> AppColors.OnEnabled
            false -> AppColors.OnDisabled
            null -> AppColors.OnUnset
        }

        Text(
            text = text,
            color = colorResource(textColor),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
        )

        // The icon sits after the text with the standard spacing. It is tinted with AppColors.Icon
        // whatever the enabled state.
        if (icon != null) {
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))

            Image(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(AppColors.Icon)),
            )
        }
    }
}
