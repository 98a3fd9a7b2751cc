/*
 * Turns the polled active-session flow into show or hide state for the charging indicator and
 * sends taps on it to the charging session destination.
 */
package com.norratia.component.charging_indicator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.AppRouter
import navigation.Destination
import app.flow2.Outcome
import app.flow2.asLoadingResults
import app.polling.PollerFlowHolder

class ChargingIndicatorViewModel(
    getActiveSessionFlowUseCase: PollerFlowHolder,
    private val appRouter: AppRouter,
) : ViewModel() {

    /**
     * Only a success with non-empty data shows the indicator; loading, failure and an empty
     * success all map to HideIndicator.
     */
    val state: StateFlow<ChargingIndicatorState> =
        getActiveSessionFlowUseCase.flow
            .asLoadingResults()
            .map { result ->
                when (result) {
                    Outcome.Loading,
                    is Outcome.Failure,
                    -> ChargingIndicatorState.HideIndicator

                    is Outcome.Success -> {
                        if (result.data.isNotEmpty()) {
                            ChargingIndicatorState.ShowIndicator
                        } else {
                            ChargingIndicatorState.HideIndicator
                        }
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = ChargingIndicatorState.HideIndicator,
            )

    fun onIndicatorClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            appRouter.navigateTo(Destination.ChargingSession)
        }
    }

}
