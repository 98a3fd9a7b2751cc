/*
 * Translates a server session status into the domain ChargingSessionStatus; a null translation
 * result makes the !! operator throw NullPointerException.
 */
package com.drarorio.network

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.network.middleware.MiddlewareChargingSessionTranslations
import com.drarorio.network.response.ServerChargingSessionStatus

val ChargingSessionStatusTransform: (ServerChargingSessionStatus) -> ChargingSessionStatus  =
    {serverDorviLix ->  MiddlewareChargingSessionTranslations.toChargingSessionStatus(serverDorviLix)!!
    }
