/*
 * Describes a query for charging point groups within a list of coordinates.
 */
package com.norratia.incharge.core.network.model.chargingpointgroup

import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingStationCategory

/**
 * With no arguments, it has an empty mutable coordinate list, the PUBLIC category and no
 * restriction to internal stations.
 */
data class NetworkChargingPointGroupRequest(
    val coordinates: ArrayList<Coordinates> = arrayListOf(),
    val category: NetworkChargingStationCategory = NetworkChargingStationCategory.PUBLIC,
    val internalStationsOnly: Boolean = false
)
