/*
 * Maps each network charging point group to a ChargingGroupV2 and collects the results into a set,
 * so groups that compare equal become one entry.
 */
package com.drarorio.network

import app.mapping.toChargingGroup
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroup

val ChargingGroupsTransform: (List<NetworkChargingPointGroup>) ->Set<ChargingGroupV2> = {
    serverChargingStations ->  serverChargingStations.map { it.toChargingGroup()
}.toSet()
}
