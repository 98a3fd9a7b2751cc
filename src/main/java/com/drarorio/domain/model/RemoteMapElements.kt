/*
 * Groups map clusters and charging locations as two sets; both default to empty sets, so either
 * can be omitted.
 */
package com.drarorio.domain.model

import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.cluster.ChargingPointsCluster

data class RemoteMapElements(
    val clusters: Set<ChargingPointsCluster> = emptySet(),
    val chargingLocations: Set<ChargingGroupV2> = emptySet()
)
