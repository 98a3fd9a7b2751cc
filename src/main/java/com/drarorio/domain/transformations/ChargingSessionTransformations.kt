/*
 * Decides whether a session in START_PENDING is close enough to its start-pending deadline to be
 * timed out, using the remaining time computed from the app clock.
 */
package com.drarorio.domain.transformations

import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.presenter.ChargingSessionPresenter
import util.Clock

object ChargingSessionTransformations {
  fun isChargingSessionNeedsStartPendingTimeout(
    chargingSession: ChargingSession,
    appClock: Clock,
  ): Boolean {
    if (chargingSession.status != ChargingSessionStatus.START_PENDING) return false

    val startPendingRemainingTime =
      ChargingSessionPresenter.getStartPendingRemainingTime(chargingSession, appClock)

    // A null remaining time never triggers the timeout; any value at or below 2000, negatives
    // included, does.
    return startPendingRemainingTime != null && startPendingRemainingTime <= 2 * 1000
  }
}
