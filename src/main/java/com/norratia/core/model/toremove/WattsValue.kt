/*
 * Formats a watt count as a kilowatt label and flags fast-charger power.
 */
package com.norratia.core.model.toremove

class WattsValue(private val watts: Int) {
    private val powerForFastCharger = 31000

    /**
     * Example: 12500 gives "12 kW" (truncated); 7500 gives "7.5 kW".
     */
    fun changeWattsToKiloWatts(): String = if (watts >= 10000) {
        val newValue: Int = watts / 1000
        newValue.toString() + " kW"
    } else {
        val newValue = watts / 1000.0
        String.format("%.1f", newValue) + " kW"
    } 

    fun isFastCharger() = watts >= powerForFastCharger
}
