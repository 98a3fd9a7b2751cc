/*
 * Performs the same station-to-charging-point conversion as ChargingPointsFromStationsSet,
 * returning the translated points as a set in which equal points appear once.
 */
package com.drarorio.network

import com.drarorio.network.middleware.MiddlewareChargingPointTranslations
import com.drarorio.network.response.ServerChargingStation
import com.norratia.core.model.chargingpoint.ChargingPointNew

val ChargingPointsFromStationsSet2: (List<ServerChargingStation>) -> Set<ChargingPointNew> = { serverChargingStations ->
    MiddlewareChargingPointTranslations.toChargingPointsFromStations(serverChargingStations).toSet()
}
