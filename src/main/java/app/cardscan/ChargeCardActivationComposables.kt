/*
 * Holds a shared label composable for the card number field, which shows the enter_card_number
 * string in the app font with normal style.
 */
package app.cardscan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import theme.appFontFamily
import com.eltetix.laadpalen.R

object ChargeCardActivationComposables {
    val labelLambda = @Composable {
        Text(
            text = stringResource(id = R.string.enter_card_number),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily
        )
    }

}
