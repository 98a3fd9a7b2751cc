/*
 * Turns a charging location's points into sorted groups for display. When the location's
 * shouldFilter flag is set, only points that MapFilterController.matchesFilter accepts are kept;
 * otherwise all points are kept. The points are then sorted by configuration, grouped by
 * ChargingGroupTransformations, and the resulting groups are sorted again.
 */
package app.map

import app.charging.MapFilterController
import com.drarorio.domain.comparator.UsedChargingGroupConfigurationComparator
import com.drarorio.domain.comparator.UsedChargingPointConfigurationComparator
import com.drarorio.domain.model.UsedChargingGroup
import com.drarorio.domain.model.UsedChargingLocation
import com.drarorio.domain.model.UsedChargingPoint
import com.drarorio.domain.transformations.ChargingGroupTransformations

class ChargingLocationListBuilder(
    private val mapFilterController: MapFilterController
) {

    fun buildChargingPoints(chargingLocation: UsedChargingLocation): List<UsedChargingGroup> {
        val chargingPoints = if (chargingLocation.shouldFilter) {
            mutableListOf<UsedChargingPoint>().apply {
                for (usedChargingPoint in chargingLocation.chargingPoints) {
                    if (mapFilterController.matchesFilter(usedChargingPoint.chargingPoint)) {
                        add(usedChargingPoint)
                    }
                }
            }.sortedWith(UsedChargingPointConfigurationComparator())
        } else {
            chargingLocation.chargingPoints.sortedWith(UsedChargingPointConfigurationComparator())
        }

        // If no point is left, for example because the filter rejected them all, the result is an
        // empty list and the grouping transformation is not called.
        return if (chargingPoints.isNotEmpty()) chargingPoints.toChargingGroups() else emptyList()
    }

    /**
     * Member extension, so it can only be called inside this class or with an instance in scope.
     */
    fun List<UsedChargingPoint>.toChargingGroups() =
        ChargingGroupTransformations.toUsedChargingGroups(this)
            .sortedWith(UsedChargingGroupConfigurationComparator())
}
