/*
 * Derives timing text and numbers for a charging session: elapsed time since the server start
 * date, read from an injected clock, the time left in a two-minute pending window, and a printed
 * elapsed duration.
 */
package com.drarorio.domain.presenter

import com.drarorio.domain.model.chargingSession.ChargingSession
import util.Clock
import java.util.Date
import kotlin.time.Duration.Companion.minutes

object ChargingSessionPresenter {
    fun getStartPendingDuration(chargingSession: ChargingSession, appClock: Clock): Long? {
        return chargingSession.serverStartDate?.let { startedDate ->
            val currentTimeMillis = appClock.currentTimeMillis()
            currentTimeMillis - startedDate.time
        }
    }

    /**
     * Counts down from 120000 ms; 30000 ms after the server start it gives 90000, and after two
     * minutes the result turns negative.
     */
    fun getStartPendingRemainingTime(chargingSession: ChargingSession, appClock: Clock): Long? {
        return getStartPendingDuration(chargingSession, appClock)?.let {
            2.minutes.inWholeMilliseconds - it
        }
    }

    /**
     * Prefers startDate over serverStartDate, and yields "-" when neither is set, getNow is null,
     * or DatePrinter returns null.
     */
    fun printDuration(chargingSessionNew: ChargingSession, getNow: Date?): String {
        return (if (chargingSessionNew.startDate != null && getNow != null) {
            DatePrinter.printDuration(chargingSessionNew.startDate!!, getNow)
        } else if (chargingSessionNew.serverStartDate != null && getNow != null) {
            DatePrinter.printDuration(chargingSessionNew.serverStartDate!!, getNow)
        } else {
            null
        }) ?: "-"
    }
}
