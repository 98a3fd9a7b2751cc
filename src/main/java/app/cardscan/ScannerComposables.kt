/*
 * Supplies a scanner button's content as a RowScope lambda, so it can be passed where a button's
 * content runs inside a row.
 */
package app.cardscan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import com.eltetix.laadpalen.R

object ScannerComposables {
    /**
     * weight(1f) is only available in RowScope; it stretches the text over the row's free width so
     * the centre alignment applies across the button.
     */
    val scannerButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.use_scanner),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.scanner_button_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
