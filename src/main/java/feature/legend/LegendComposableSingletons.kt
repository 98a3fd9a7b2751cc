/*
 * Holds the legend screen's title, icon and body as composable lambdas stored once in an object,
 * so every caller reuses the same lambda instances. The body lambda takes padding from its caller
 * and lays out a scrolling column. That column has two titled sections of six icon-and-label rows
 * each, built from the item composables in this package.
 */
package feature.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import theme.appFontFamily

object LegendComposableSingletons {
    /**
     * The title is a literal string, while the section titles and item labels below come from
     * string resources.
     */
    val legendTitleLambda: @Composable () -> Unit = {
        Text(
            "Legend",
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }

    val legendIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_legend),
            contentDescription = "",
            tint = colorResource(R.color.legend_icon_tint)
        )
    }

    val legendContentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues = innerPadding)
                .background(Color.White)
        ) {

            // First section: six rows, each pairing an icon drawable with its label string.
            LegendSectionTitle(R.string.legend_first_section_title)
            IconLegendItem(R.drawable.ic_legend_item_first, R.string.legend_item_first)
            IconLegendItem(R.drawable.ic_legend_item_second, R.string.legend_item_second)
            IconLegendItem(R.drawable.ic_legend_item_third, R.string.legend_item_third)
            IconLegendItem(R.drawable.ic_legend_item_fourth, R.string.legend_item_fourth)
            IconLegendItem(R.drawable.ic_legend_item_fifth, R.string.legend_item_fifth)
            IconLegendItem(R.drawable.ic_legend_item_sixth, R.string.legend_item_sixth)

            // Second section, with the same layout for the next six rows.
            LegendSectionTitle(R.string.legend_second_section_title)
            IconLegendItem(R.drawable.ic_legend_item_seventh, R.string.legend_item_seventh)
            IconLegendItem(R.drawable.ic_legend_item_eighth, R.string.legend_item_eighth)
            IconLegendItem(R.drawable.ic_legend_item_ninth, R.string.legend_item_ninth)
            IconLegendItem(R.drawable.ic_legend_item_tenth, R.string.legend_item_tenth)
            IconLegendItem(R.drawable.ic_legend_item_eleventh, R.string.legend_item_eleventh)
            IconLegendItem(R.drawable.ic_legend_item_twelfth, R.string.legend_item_twelfth)
        }
    }
}
