/*
 * Holds what a map shows: clusters, sets of charging groups and an optional selected location and
 * point, and merges the group sets into one.
 */
package com.drarorio.domain.model

import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.cluster.ChargingPointsCluster

data class MapElements(
    val clusters: Set<ChargingPointsCluster> = emptySet(),
    val normalChargingLocations: Set<ChargingGroupV2> = emptySet(),
    val selectedChargingLocation: SelectedChargingLocation? = null,
    val selectedChargingPoint: ChargingPointNew? = null,
    val activeSessionChargingLocations: Set<ChargingGroupV2> = emptySet()
) {

    /**
     * Union of the normal and active-session sets, so a group in both appears once, by set
     * equality.
     */
    val chargingLocations: Set<ChargingGroupV2> get() = when {
        selectedChargingLocation == null -> normalChargingLocations + activeSessionChargingLocations
        else -> normalChargingLocations + activeSessionChargingLocations
    }
}
