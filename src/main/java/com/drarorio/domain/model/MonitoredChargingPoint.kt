/*
 * Ties a charging point to a start and stop date window.
 */
package com.drarorio.domain.model

import app.domain.clock.AppClock
import java.util.Date

data class MonitoredChargingPoint (
    val chargingPoint : ChargingPointNew,
    val startDate : Date,
    val stopDate : Date
) {
    /**
     * Compares strictly before now, so a stopDate equal to the current instant is not expired.
     */
    fun isExpired(appClock : AppClock) = stopDate.before(appClock.now())

    override fun toString() = "$startDate-$stopDate $chargingPoint"

}
