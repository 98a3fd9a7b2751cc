/*
 * Serializable settings for price-optimized charging, with the volume to charge derived once at
 * construction.
 */
package com.drarorio.domain.model

import java.io.Serializable

data class PriceOptimizedChargingConfig(
    val stateOfCharge: StateOfCharge,
    val batteryCapacity: Int,
    val days: Set<WeekDay>,
    val endHour: Int
) : Serializable {
    /**
     * The leading 1.0f makes the math float, avoiding integer truncation; expected 80, current 20,
     * capacity 50 gives 60/100*50 = 30.0.
     */
    val volumeToCharge: Float = 1.0f * (stateOfCharge.expected - stateOfCharge.current) / 100 * batteryCapacity
}
