/*
 * Renders a charging-group search result through ChargingGroupItem. A group click goes straight to
 * onGroupClick, while a charging-point click is first logged to analytics and then passed to
 * onPointClick. The isSaved flag is both reported in the station event and used to hide the item's
 * details.
 */
package com.norratia.feature.search

import androidx.compose.runtime.Composable
import app.search.logStationResultSelected
import com.norratia.core.model.search.MapSearchEntity
import com.norratia.core.model.search.SearchChargingPoint
import feature.search.listitem.ChargingGroupItem

/**
 * **Charging Group Result Body**
 */
internal class ChargingGroupBodyContent(
    val entity: MapSearchEntity,
    val isSaved: Boolean,
    val onGroupClick: (MapSearchEntity) -> Unit,
    val activity: SearchActivity,
    val onPointClick: (SearchChargingPoint, MapSearchEntity.SearchChargingGroup) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Throws ClassCastException unless entity is a SearchChargingGroup; station and point ids
        // are turned into strings for the log.
        ChargingGroupItem(
            entity as MapSearchEntity.SearchChargingGroup,
            onClicked = { onGroupClick(entity) },
            onSelectedChargingPoint = { searchChargingPoint, searchChargingGroup ->
                activity.analyticsHelper.logStationResultSelected(
                    searchChargingPoint.stationId.toString(),
                    searchChargingPoint.chargingPointId.toString(),
                    isSaved
                )
                onPointClick(searchChargingPoint, searchChargingGroup)
            },
            hideDetails = isSaved
        )
    }
}
