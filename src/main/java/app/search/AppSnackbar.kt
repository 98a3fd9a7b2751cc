/*
 * Draws a snackbar as a rounded card in the primary colour. A header row holds an icon, the bold
 * title, a close icon and an optional action button, and the message sits below the header. The
 * snackbar's visuals are read as AppSnackbarVisuals for the title, message and action label.
 * Tapping the close icon or the action reports back through the same SnackbarData, so the host's
 * pending showSnackbar call resumes with the matching result.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import app.injection.nointernet.R
import java.util.Locale

@Composable
fun AppSnackbar(snackbarData: SnackbarData) {
    // Any other SnackbarVisuals implementation makes this cast throw ClassCastException, so
    // callers must pass an AppSnackbarVisuals to showSnackbar, not just a message string.
    val appSnackbarVisuals = snackbarData.visuals as AppSnackbarVisuals
    Surface(
        modifier = Modifier.padding(10.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.primary),
        shadowElevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_snackbar),
                    contentDescription = null,
                )
                Text(
                    text = appSnackbarVisuals.title,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                )
                // The weighted spacer takes all free width in the row, pushing the close icon and
                // any action button to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable { snackbarData.dismiss() },
                    colorFilter = ColorFilter.tint(Color.White),
                )
                // Without a label no button is drawn; the null check also lets the lines below
                // treat actionLabel as non-null.
                if (appSnackbarVisuals.actionLabel != null) {
                    // Calling performAction resumes the waiting showSnackbar call with
                    // SnackbarResult.ActionPerformed, so the caller decides what the action does.
                    TextButton(onClick = { snackbarData.performAction() }) {
                        // Locale.ROOT keeps the uppercasing the same on every device; a Turkish
                        // locale, for example, would turn "i" into a dotted capital İ.
                        Text(
                            text = appSnackbarVisuals.actionLabel.uppercase(Locale.ROOT),
                            color = Color.Blue,
                        )
                    }
                }
            }
            // The message spans the full card width under the header row, with a 15dp gap above
            // it.
            Text(
                text = appSnackbarVisuals.message,
                modifier = Modifier.padding(top = 15.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        }
    }
}
