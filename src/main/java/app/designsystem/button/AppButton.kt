/*
 * Draws an outlined Material 3 button whose fill follows a three-state enabled flag, with an
 * optional thin border and an optional trailing icon. The caller's modifier and click handler pass
 * straight through to OutlinedButton, and contentColor sets the text colour.
 */
package app.designsystem.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily as AppFontFamily
import app.resources.AppColors

@Composable
fun AppButton(
    modifier: Modifier,
    text: String,
    withBorder: Boolean = false,
    enabled: Boolean? = null,
    icon: Int? = null,
    contentColor: Int = AppColors.Enabled,
    borderColor: Int = AppColors.Enabled,
    onClick: () -> Unit,
) {
    // Null, true and false each map to their own fill colour. The flag is not handed to
    // OutlinedButton, so it changes only the look and clicks go through in every state.
    val containerColor = when (enabled) {
        true -> AppColors.Enabled
        false -> AppColors.Disabled
        null -> AppColors.Unset
    }

    // Passing null replaces OutlinedButton's own default outline, so withBorder false draws no
    // edge at all.
    val border = if (withBorder) {
        BorderStroke(width = 1.dp, color = colorResource(borderColor))
    } else {
        null
    }

    // Only the container colour is replaced, and every other outlined default stays as it is.
    val colors = ButtonDefaults.outlinedButtonColors().copy(
        containerColor = colorResource(containerColor),
    )
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        colors = colors,
        border = border,
    ) {
        Text(
            text = text,
            color = colorResource(contentColor),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
        )

        // The icon goes after the text, separated by the standard icon spacing. contentColor is
        // applied to the text alone, not to the icon.
        if (icon != null) {
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))

            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = "",
            )
        }
    }
}
