/*
 * Exposes the first session of each non-empty list from ChargingSessionManager as LiveData,
 * subscribed only while it has active observers; stopCharging only asks the manager to refresh
 * session statuses.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.charging.ChargingSessionManager
import com.drarorio.domain.model.chargingSession.ChargingSession
import androidx.lifecycle.toLiveData

class ChargingSessionSummaryViewModel(
    private val chargingSessionController: ChargingSessionManager,
) : ViewModel() {
    /**
     * Empty session lists are skipped before FirstSessionSelector, which would throw on them.
     */
    val sessionState: LiveData<ChargingSession> =
        chargingSessionController.observeAllSessions()
            .filter { it.isNotEmpty() }
            .map(FirstSessionSelector)
            .toLiveData()

    fun stopCharging() {
        chargingSessionController.refreshSessionStatuses()
    }
}
