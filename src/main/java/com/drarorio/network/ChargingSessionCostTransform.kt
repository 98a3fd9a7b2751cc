/*
 * Delegates conversion of a server charging session cost to
 * MiddlewareChargingSessionTranslations.toChargingSessionCost and returns its result unchanged.
 */
package com.drarorio.network

import com.drarorio.domain.model.chargingSession.ChargingSessionCost
import com.drarorio.network.middleware.MiddlewareChargingSessionTranslations
import com.drarorio.network.response.ServerChargingSessionCost

val ChargingSessionCostTransform: (ServerChargingSessionCost) -> ChargingSessionCost = { cost ->
    MiddlewareChargingSessionTranslations.toChargingSessionCost(cost)
}
