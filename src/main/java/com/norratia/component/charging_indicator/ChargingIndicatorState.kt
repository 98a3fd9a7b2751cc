/*
 * Two-state signal telling the charging indicator view whether to show.
 */
package com.norratia.component.charging_indicator

sealed class ChargingIndicatorState {
    object ShowIndicator : ChargingIndicatorState()

    object HideIndicator : ChargingIndicatorState()
}
