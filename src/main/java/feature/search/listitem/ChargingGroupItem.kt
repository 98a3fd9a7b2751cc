/*
 * Renders one search result for a charging group as a card. The card has a location header with
 * the address and city, followed by one card per charging point in the group. Each point card
 * shows its plug icons, a display name with the search matches restyled, an optional availability
 * status, and a power icon and label taken from its first connector. A tap on a point card calls
 * onSelectedChargingPoint with the point and its parent group, and a tap anywhere else on the
 * group calls onClicked. The hideDetails flag is passed from the group to every point, where it
 * removes the status and the match styling.
 */
package feature.search.listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.norratia.core.model.chargingpoint.ConnectorNew
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.search.DisplayNameMatch
import com.norratia.core.model.search.MapSearchEntity
import com.norratia.core.model.search.SearchChargingPoint
import com.norratia.core.model.toremove.WattsValue
import designsystem.R
import theme.appFontFamily as Inter

/**
 * The caller's modifier is reused on the outer column, the location row, the text column and every
 * point card, so anything passed in is applied at each of those places and not only once.
 */
@Composable
fun ChargingGroupItem(
    searchChargingGroup: MapSearchEntity.SearchChargingGroup,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
    onSelectedChargingPoint: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit,
    hideDetails: Boolean
) {
    // Zero corner radius keeps the group card square-edged, while the point cards inside are
    // rounded.
    Card(
        shape = RoundedCornerShape(0.dp)
    ) {
        // The clickable wraps the whole column, point cards included; a tap on a point card is
        // consumed by that card's own clickable, so onClicked only fires for taps outside them.
        Column(
            modifier = modifier
                .clickable(onClick = onClicked)
                .background(Color.White)
        ) {
            Text(
                text = stringResource(id = R.string.location),
                color = colorResource(id = R.color.label_text),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Inter
            )

            Row(
                modifier = modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(id = R.drawable.location),
                    contentDescription = stringResource(id = R.string.location_icon)
                )

                // A null address or city is shown as an empty Text rather than being omitted, so
                // the two-line layout keeps its shape.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(start = 10.dp)
                ) {
                    // Address
                    Text(
                        modifier = Modifier.testTag("charging_group_item_address"),
                        text = searchChargingGroup.chargingGroupLocation.address ?: "",
                        color = colorResource(id = R.color.primary_text),
                        fontWeight = FontWeight.Normal,
                        fontFamily = Inter
                    )

                    // The spacer sits between the address and city lines inside the text column.
                    Spacer(
                        modifier = Modifier.fillMaxSize()
                    )

                    // City
                    Text(
                        modifier = Modifier.testTag("charging_group_item_city"),
                        text = searchChargingGroup.chargingGroupLocation.city ?: "",
                        color = colorResource(id = R.color.primary_text),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Inter
                    )
                }
            }

            // Points are drawn in list order, and the index parity picks the background: index 0
            // is even and gets product_color_l, index 1 gets product_color_m, index 2 gets
            // product_color_l again, and so on.
            searchChargingGroup.chargingPoints.forEachIndexed { index, searchChargingPoint ->
                ChargingPointItem(
                    searchChargingPoint,
                    searchChargingGroup,
                    index % 2 == 0,
                    modifier,
                    onSelectedChargingPoint,
                    hideDetails
                )
            }
        }
    }
}

/**
 * Draws one rounded card for a point, and reports taps as the pair (point, group) so the receiver
 * knows which group the point came from.
 */
@Composable
fun ChargingPointItem(
    searchChargingPoint: SearchChargingPoint,
    searchChargingGroup: MapSearchEntity.SearchChargingGroup,
    isEven: Boolean,
    modifier: Modifier = Modifier,
    onSelectedChargingPoint: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit,
    hideDetails: Boolean
) {
    // Padding comes before clickable in the chain, so the 10dp gap above each card is not part of
    // its tap area, and taps there go to the group's handler instead.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp)
            .clickable {
                onSelectedChargingPoint(searchChargingPoint, searchChargingGroup)
            },
        shape = RoundedCornerShape(10.dp)
    ) {
        // Chooses the stripe colour from the parity computed by the caller.
        val backgroundColor = when {
            isEven -> {
                colorResource(id = R.color.product_color_l)
            }

            else -> {
                colorResource(id = R.color.product_color_m)
            }
        }
        Column(
            modifier = modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Connectors(connectors = searchChargingPoint.connectors)

                // The name Text below is Bold, so any span added by createDisplayName with Normal
                // weight makes the matched characters look lighter than the rest.
                val displayName = searchChargingPoint.displayName.createDisplayName(
                    hideDetails,
                    searchChargingPoint.displayNameMatches
                )

                Text(
                    modifier = modifier
                        .padding(start = 10.dp)
                        .testTag("charging_group_item_display_name"),
                    text = displayName,
                    color = colorResource(id = R.color.primary_text),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Inter
                )
            }

            Row(
                modifier = modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With hideDetails set, no status icon or label is drawn, and the power icon moves
                // to the start of the row.
                if (!hideDetails) {
                    Availability(searchChargingPoint.status)
                }

                // Only the first connector's power is shown, so the set must not be empty, because
                // first() throws NoSuchElementException on an empty collection.
                val connector = searchChargingPoint.connectors.first()
                PowerLevelIcon(connector.power)

                // The label text is whatever WattsValue.changeWattsToKiloWatts builds from the raw
                // connector power.
                val power = WattsValue(connector.power).changeWattsToKiloWatts()
                Text(
                    modifier = modifier
                        .padding(start = 2.dp)
                        .testTag("charging_group_item_power"),
                    text = power,
                    color = colorResource(id = R.color.primary_text),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Inter
                )
            }
        }
    }
}

/**
 * With hideDetails the name is returned without spans. Otherwise each match adds a Normal-weight
 * span covering offset to offset + length. For example, "Station A" with a match at offset 0 and
 * length 7 gives "Station" in Normal weight and " A" in the caller's Bold. A null or empty match
 * list adds no spans.
 */
fun String.createDisplayName(
    hideDetails: Boolean,
    displayNameMatches: List<DisplayNameMatch>?
): AnnotatedString {
    if (hideDetails) {
        return buildAnnotatedString {
            append(this@createDisplayName)
        }
    } else {
        val highlightedDisplayName = buildAnnotatedString {
            append(this@createDisplayName)
            // Overlapping matches each add their own span, and since all spans carry the same
            // style the result looks the same as a single merged span.
            displayNameMatches?.forEach { displayNameMatch ->
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = Inter
                    ),
                    start = displayNameMatch.offset,
                    end = displayNameMatch.offset + displayNameMatch.length
                )
            }
        }
        return highlightedDisplayName
    }
}

/**
 * Draws one plug icon per connector, in the set's iteration order, all on the same row before the
 * name.
 */
@Composable
fun Connectors(connectors: Set<ConnectorNew>) {
    connectors.forEach {
        PlugType(it.plugType)
    }
}

@Composable
fun PlugType(plugType: PlugType) {
    // Because the when is used as an expression over the enum, it must cover every PlugType, so a
    // new plug type will not compile until it is given an icon here.
    val plugTypeIcon: Int = when (plugType) {
        PlugType.TYPE_1 -> {
            R.drawable.type1
        }

        PlugType.TYPE_2_MODE_3 -> {
            R.drawable.type2
        }

        PlugType.CHADEMO -> {
            R.drawable.chademo
        }

        PlugType.CCS -> {
            R.drawable.ccs
        }
    }

    // Every plug icon shares the same content description, whatever its type.
    Image(
        painterResource(id = plugTypeIcon),
        contentDescription = stringResource(id = R.string.plug_type)
    )
}

@Composable
fun Availability(chargingPointStatus: ChargingPointStatus) {
    // Maps each status to an icon, a test tag and a label. Each of the three when expressions must
    // list all four statuses, so adding a status means updating all three.
    val availableIcon = when (chargingPointStatus) {
        ChargingPointStatus.AVAILABLE -> {
            R.drawable.available
        }

        ChargingPointStatus.OCCUPIED -> {
            R.drawable.occupied
        }

        ChargingPointStatus.UNKNOWN -> {
            R.drawable.unknown
        }

        ChargingPointStatus.ERROR -> {
            R.drawable.error
        }
    }

    val iconModifier = Modifier.padding(end = 10.dp)

    // Each status gets its own test tag, so UI tests can assert which status icon was drawn
    // without comparing images.
    Image(
        painterResource(id = availableIcon),
        contentDescription = "",
        modifier = when (chargingPointStatus) {
            ChargingPointStatus.AVAILABLE -> iconModifier.testTag("charging_group_item_icon_available")
            ChargingPointStatus.OCCUPIED -> iconModifier.testTag("charging_group_item_icon_occupied")
            ChargingPointStatus.UNKNOWN -> iconModifier.testTag("charging_group_item_icon_unknown")
            ChargingPointStatus.ERROR -> iconModifier.testTag("charging_group_item_icon_error")
        }
    )

    // The labels are literal strings, so tests can match them directly through the status_label
    // tag.
    val availableText = when (chargingPointStatus) {
        ChargingPointStatus.AVAILABLE -> "Available"
        ChargingPointStatus.OCCUPIED -> "Occupied"
        ChargingPointStatus.UNKNOWN -> "Unknown"
        ChargingPointStatus.ERROR -> "Error"
    }

    Text(
        modifier = Modifier
            .padding(start = 10.dp)
            .testTag("charging_group_item_status_label"),
        text = availableText,
        color = colorResource(id = R.color.primary_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Inter
    )

}

/**
 * Picks the fast or slow icon from WattsValue.isFastCharger, so the threshold between the two is
 * defined there and not in this composable.
 */
@Composable
fun PowerLevelIcon(power: Int) {
    val powerLevelIcon = if (WattsValue(power).isFastCharger()) {
        R.drawable.fast_charger
    } else {
        R.drawable.slow_charger
    }
    Image(
        painterResource(id = powerLevelIcon),
        contentDescription = ""
    )
}
