/*
 * Maps server historical charging sessions to domain ones by passing the whole list to the
 * middleware translation in one call, adding no filtering or ordering of its own.
 */
package com.drarorio.network

import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.network.middleware.MiddlewareChargingSessionTranslations
import com.drarorio.network.response.ServerHistoricalChargingSession

internal object HistoricalDorviLixMapper :
    Function1<List<ServerHistoricalChargingSession>, List<HistoricalChargingSession>> {

    override fun invoke(serverHistoricalDorviLix: List<ServerHistoricalChargingSession>): List<HistoricalChargingSession> {
        return MiddlewareChargingSessionTranslations.toHistoricalDorviLix(serverHistoricalDorviLix)
    }
}
