/*
 * Works out a charging point's status by giving an active session's START_PENDING, STARTED or
 * STOP_PENDING state precedence over the point's own status. The getter returns early from inside
 * the also block when the session matches one of those states. Otherwise it maps the core
 * ChargingPointStatus one-to-one onto UsedChargingPointStatus.
 */
package com.drarorio.domain.model

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus

/**
 * Top-level charging point aggregator.
 * Used in conjunction with [UsedChargingLocation].
 */
data class UsedChargingPoint(
    val chargingPoint: ChargingPointNew,
    val activeChargingSession: ChargingSession? = null
) {
    val status: UsedChargingPointStatus
        get() {

            // A missing session yields null, which reaches the else branch just like any other
            // unlisted session status and falls through to the point status below.
            activeChargingSession?.status.also {
                when (it) {
                    ChargingSessionStatus.START_PENDING -> {
                        return UsedChargingPointStatus.START_PENDING
                    }

                    ChargingSessionStatus.STARTED -> {
                        return UsedChargingPointStatus.STARTED
                    }

                    ChargingSessionStatus.STOP_PENDING -> {
                        return UsedChargingPointStatus.STOP_PENDING
                    }

                    else -> { /* fall back to the charging point status */ }
                }
            }

            // This when has no else branch, so adding a new ChargingPointStatus constant would
            // stop it from compiling until a mapping is added here.
            return when (chargingPoint.status) {
                ChargingPointStatus.AVAILABLE -> UsedChargingPointStatus.AVAILABLE
                ChargingPointStatus.OCCUPIED -> UsedChargingPointStatus.OCCUPIED
                ChargingPointStatus.UNKNOWN -> UsedChargingPointStatus.UNKNOWN
                ChargingPointStatus.ERROR -> UsedChargingPointStatus.ERROR
            }
        }
}
