/*
 * Renders one address search result as a Material 3 list row with a location pin, a headline, a
 * secondary line and a trailing navigate control. Tapping the row runs onClick, while tapping the
 * trailing area runs onNavigateClick. The headline starts from the structured formatting's main
 * text and is passed, with the highlighted flag and the matched substrings, to createDisplayName.
 * The supporting line is the secondary text. When the structured formatting or one of its fields
 * is null, both fall back to an empty string, so the row still lays out. Test tags on each slot
 * let UI tests find each part.
 */
package feature.search.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norratia.core.model.search.MapSearchEntity
import formatting.formatDistance
import resources.R
import theme.appFontFamily as AppFontFamily

/**
 * Only modifier has a default; callers must supply highlighted and both click handlers. modifier
 * is applied to both the list item and the trailing row.
 */
@Composable
internal fun AddressItem(
    addressSearchEntity: MapSearchEntity.AddressSearchEntity,
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    onClick: () -> Unit,
    onNavigateClick: () -> Unit
) {
    // Merged semantics make screen readers treat the row's texts and icons as one element. The
    // shadow comes before clickable in the chain, so the click indication is drawn inside the
    // shadowed layer.
    ListItem(
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        modifier = modifier
            .background(Color.Transparent)
            .semantics(mergeDescendants = true) {}
            .shadow(4.dp)
            .clickable(onClick = onClick),
        headlineContent = {
            Text(
                modifier = Modifier.testTag("address_item_headline_content"),
                text = (addressSearchEntity.structuredFormatting?.mainText ?: "").createDisplayName(
                    highlighted,
                    addressSearchEntity.structuredFormatting?.mainTextMatchedSubstrings,
                ),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
        },
        supportingContent = {
            Text(
                modifier = Modifier.testTag("address_item_supporting_content"),
                text = addressSearchEntity.structuredFormatting?.secondaryText ?: "",
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
        },
        leadingContent = {
            Icon(
                modifier = Modifier.testTag("address_item_leading_content"),
                painter = painterResource(R.drawable.ic_location_pin),
                contentDescription = addressSearchEntity.description
            )
        },
        trailingContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                // The trailing row is built on the item's own modifier, not on a fresh one
                modifier = modifier
                    .clickable(onClick = onNavigateClick)
                    .testTag("address_item_trailing_content")
            ) {
                // The navigate icon uses the same description as the leading pin, so both icons
                // give the same text to accessibility services.
                Icon(
                    painter = painterResource(R.drawable.ic_navigate),
                    contentDescription = addressSearchEntity.description,
                    tint = colorResource(R.color.icon_primary)
                )
                // Distance is optional: when it is null no label is emitted and the trailing row
                // holds only the icon.
                addressSearchEntity.distance?.let {
                    // formatDistance turns the raw distance into the label, which sits 5 dp after
                    // the icon and is vertically centred with it by the row.
                    Text(
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .testTag(
                                "address_item_distance"
                            ),
                        text = formatDistance(it),
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )
                }
            }
        }
    )
}
