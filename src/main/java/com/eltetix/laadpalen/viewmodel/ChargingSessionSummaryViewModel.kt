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
     * An empty session list makes FirstSessionSelector throw inside this stream.
     */
    val sessionState: LiveData<ChargingSession> =
        chargingSessionController.observeAllSessions()
            .map(FirstSessionSelector)
            .toLiveData()

    fun stopCharging() {
        chargingSessionController.refreshSessionStatuses()
    }
}
