/*
 * Flattens server charging stations into their charging points via
 * MiddlewareChargingPointTranslations and collects them into a set, so points that compare equal
 * appear once.
 */
package com.drarorio.network

import com.drarorio.network.middleware.MiddlewareChargingPointTranslations
import com.drarorio.network.response.ServerChargingStation
import com.norratia.core.model.chargingpoint.ChargingPointNew

val ChargingPointsFromStationsSet: (List<ServerChargingStation>) -> Set<ChargingPointNew> = { serverChargingStations ->
    MiddlewareChargingPointTranslations.toChargingPointsFromStations(serverChargingStations).toSet()
}
