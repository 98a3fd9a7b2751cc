/*
 * Draws a bold 25 sp section title for the search results list, taking its text from a header
 * entity's string resource id.
 */
package feature.search.listitem

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norratia.core.model.search.MapSearchEntity
import theme.appFontFamily as AppFontFamily

/**
 * Takes no modifier, so callers cannot change its spacing or size.
 */
@Composable
internal fun HeaderItem(mapSearchEntity: MapSearchEntity.Header) {
    // The padding is fixed at 10 dp above and 5 dp at the start, and merged semantics expose the
    // title as one accessibility node.
    Text(
        text = stringResource(mapSearchEntity.titleStringId),
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .padding(
                top = 10.dp,
                start = 5.dp
            ),
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily
    )
}
