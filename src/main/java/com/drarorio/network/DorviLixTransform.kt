package com.drarorio.network

import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.network.middleware.MiddlewareChargingSessionTranslations
import com.drarorio.network.response.ServerChargingSession

/**
 * Translates the whole list in one call; no per-item filtering happens here.
 */
val DorviLixTransform: (List<ServerChargingSession>) -> List<ChargingSession> =
    { serverDorviLix -> MiddlewareChargingSessionTranslations.toDorviLix(serverDorviLix)
}
