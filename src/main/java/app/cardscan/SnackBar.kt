package app.cardscan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import java.util.Locale
import theme.appFontFamily

/**
 * Renders one snackbar from SnackbarData and picks one of three bottom layouts. If a confirm
 * action is set, it shows a confirm button with an underlined dismiss link. If only
 * withDismissAction is true, it shows a single close button. Otherwise it shows no bottom buttons.
 * The confirm and dismiss controls dismiss the snackbar before they run their callbacks.
 */
@Composable
fun SnackBar(snackbarData: SnackbarData){
    // This is a hard cast, so any SnackbarVisuals that is not a PaymentsSnackBarVisuals throws
    // ClassCastException. Callers must show snackbars only with that visuals type.
    val snackbarVisuals = snackbarData.visuals as PaymentsSnackBarVisuals
    // The same 8dp shape both clips and outlines the elevated Surface, so the shadow follows the
    // rounded corners.
    val customShape = RoundedCornerShape(8.dp) // Adjust the corner radius as needed
    Surface(
        modifier = Modifier.padding(10.dp),
        shape = customShape,
        color = colorResource(id = snackbarVisuals.backgroundColorResId),
        shadowElevation = 8.dp,
    ) {
        // Column to arrange the content vertically
        Column (
            modifier = Modifier.padding(18.dp)
        ) {
            //Icon and Title Row
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is optional. When the resource id is null, the title starts at the
                // row's edge with only its own 5dp horizontal padding.
                snackbarVisuals.titleIconResId?.let { iconResId ->
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp))
                }
                // The colour is fixed black and does not follow backgroundColorResId, so the
                // background resource decides whether the title stays readable.
                Text(
                    text = snackbarVisuals.title,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = Color.Black,
                    fontSize = 20.sp, // Adjust the title font size as needed
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                // Pushes the action label to the end of the row
                Spacer(modifier = Modifier.weight(1f))

                // The label button calls performAction, which ends the showSnackbar call with
                // SnackbarResult.ActionPerformed. When the label is null, neither the button nor
                // anything in its place is drawn.
                snackbarVisuals.actionLabel?.let { label ->
                    TextButton(
                        onClick = {
                            snackbarData.performAction()
                        }
                    ) {
                        // Locale.ROOT keeps the uppercasing the same on every device, so a
                        // lowercase "i" stays a plain "I" even under a Turkish locale.
                        Text(label.uppercase(Locale.ROOT), color = Color.Gray)
                    }
                }
            }
            // Message
            Text(
                text = snackbarVisuals.message,
                modifier = Modifier.padding(top = 15.dp),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            // This gap is added even when neither branch below adds a button, which leaves empty
            // space under the message.
            Spacer(modifier = Modifier.height(20.dp))

            // The confirm layout wins whenever confirmAction is non-null. In that case
            // withDismissAction is not checked, and the text link takes the place of the close
            // button.
            if ((snackbarData.visuals as? PaymentsSnackBarVisuals)?.confirmAction != null) {
                // Confirm action
                OutlinedButton(
                    colors = ButtonDefaults.outlinedButtonColors().copy(containerColor = Color.Black),
                    border = BorderStroke(2.dp, colorResource(R.color.accent)),
                    shape = RoundedCornerShape(50),
                    onClick = {
                        snackbarData.dismiss()
                        (snackbarData.visuals as? PaymentsSnackBarVisuals)?.confirmAction?.invoke()
                    }
                ) {
                    // The button shows only an icon, and with contentDescription null,
                    // accessibility services read no label for it.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null
                    )
                }
                // This spacing separates the confirm button from the centred dismiss link below
                // it.
                Spacer(modifier = Modifier.height(10.dp))

                // Dismiss text with underline
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The dismiss link draws its own underline behind the text instead of using a
                    // text decoration, so it can sit at a chosen offset.
                    Text(
                        modifier = Modifier
                            .drawBehind {
                                // The line sits 2sp above the bottom of the text's bounds,
                                // converted to pixels with the current density. For example, at
                                // density 2 with font scale 1, a 48px-tall text gets its line at
                                // y=44, 2px thick.
                                drawLine(
                                    color = Color.Black, // Adjust the color as needed
                                    start = Offset(0f, size.height - 2.sp.toPx()), // Start at the bottom
                                    end = Offset(size.width, size.height - 2.sp.toPx()), // End at the bottom
                                    strokeWidth = 1.dp.toPx() // Adjust the stroke width as needed
                                )
                            }
                            .clickable {
                                // Dismissing first ends showSnackbar with
                                // SnackbarResult.Dismissed; only then does the optional callback
                                // run. This is the same order the confirm and close buttons use.
                                snackbarData.dismiss()
                                snackbarVisuals.dismissAction?.let { it() }
                            },
                        text = stringResource(R.string.dismiss),
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.accent)
                    )
                }
            } else if (snackbarVisuals.withDismissAction) {
                // Dismiss action (cross button)
                OutlinedButton(
                    border = BorderStroke(2.dp, colorResource(R.color.accent)),
                    shape = RoundedCornerShape(50),
                    onClick = {
                        snackbarData.dismiss()
                        snackbarVisuals.dismissAction?.let { it() }
                    }
                ) {
                    // The close button appears only when confirmAction is null and
                    // withDismissAction is true.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
