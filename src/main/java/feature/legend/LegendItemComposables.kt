/*
 * Provides the two building blocks of the legend list: a row that shows an icon with its label,
 * and a bold section heading. Both take resource ids, resolve them during composition and use the
 * app font family.
 */
package feature.legend

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily

@Composable
fun IconLegendItem(@DrawableRes icon: Int, @StringRes text: Int) {
    // Padding comes before background, so the background color covers only the icon and label, and
    // the 10dp margin around them stays unpainted.
    Row(
        modifier = Modifier
            .padding(10.dp)
            .background(colorResource(R.color.legend_item_background)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the icon, and the label
        // next to it is read instead.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(start = 15.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

@Composable
fun LegendSectionTitle(@StringRes text: Int) {
    // The 20dp top and 5dp bottom padding place the heading closer to the items it introduces than
    // to the section above it.
    Text(
        text = stringResource(id = text),
        modifier = Modifier.padding(start = 10.dp, top = 20.dp, bottom = 5.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily
    )
}
