/*
 * Draws a rounded 38 dp card holding a row of equally wide buttons, one per label, and tracks
 * which button is chosen. The chosen index lives in local remembered state. A click stores the
 * tapped index, which recolors the buttons so the chosen one turns white, and then reports that
 * index to onItemSelection.
 */
package app.selectpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.appFontFamily
import androidx.compose.ui.graphics.Color

/**
 * cornerRadius goes to RoundedCornerShape's Int overload, which reads it as a percentage, so the
 * default 24 rounds each corner by 24% of the shape's shorter side.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedIndex: Int = 0,
    cornerRadius: Int = 24,
    onItemSelection: (selectedIndex: Int) -> Unit
) {
    // Seeded once from selectedIndex, and remember has no key, so a later selectedIndex from the
    // caller doesn't move the highlight.
    var selectedItemIndex by remember {
        mutableStateOf(selectedIndex)
    }

    // The last item's index (items.size - 1 for a non-empty list).
    val lastSelectedIndex = items.size - 1

    // The card's own fill is white only while the final item is selected, so with three items that
    // means index 2; an empty list gives -1 and the card stays light gray.
    Card(
        modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor =  if(selectedItemIndex == lastSelectedIndex)
                Color.White else Color.LightGray
        )

    ) {
        // The caller's modifier is applied to this row and reused on every button and Box inside
        // it.
        Row(
            modifier = modifier
                    .fillMaxWidth()
                    .background(Color.LightGray),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            items.forEachIndexed { index, item ->
                // First, last and middle segments currently share the same rounding
                val shape = if (index == 0)
                    RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                else if (index == items.size - 1)
                    RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                else
                    RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)

                // The click writes the state before calling back, so the tapped button is
                // highlighted whatever the caller does; weight(1f) gives each of three items a
                // third of the row.
                Button(
                    onClick = {
                        selectedItemIndex = index
                        onItemSelection(selectedItemIndex)
                    },
                    modifier = modifier.weight(1f).padding(2.dp),
                    shape = shape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selectedItemIndex == index) Color.White
                        else Color.LightGray,
                        contentColor = if (selectedItemIndex == index) Color.White
                        else Color.LightGray,
                    )
                ) {
                    // Fills the button's height and centers the label in it.
                    Box(modifier = modifier.fillMaxHeight(), contentAlignment = Alignment.Center
                    ) {
                        // The style forces black text, whatever the button's contentColor is.
                        Text(
                            text = item,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                            style = TextStyle().copy(color = Color.Black)
                        )
                    }
                }
            }
        }
    }
}
