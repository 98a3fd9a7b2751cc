/*
 * Power filter levels, each covering an inclusive min..max range with a display label.
 * fromPowerValue maps a value to the first level whose range contains it.
 */
package com.norratia.core.model.chargingpoint

enum class FilterPowerLevel(val label: String, val min: Int, val max: Int) {
    LEVEL_1("3.7", 0, 7499),
    LEVEL_2("11", 7500, 12499),
    LEVEL_3("22", 12500, 30999),
    LEVEL_4("43", 31000, 44999),
    LEVEL_5("50", 45000, 74999),
    LEVEL_6("120", 75000, 149999),
    LEVEL_7("175", 150000, 174999),
    /**
     * The upper bound is Int.MAX_VALUE, so every value from 175000 up matches this level.
     */
    LEVEL_MAX("175+", 175000, Int.MAX_VALUE);

    fun getLabelKw() = "$label kW"

    companion object {
        /**
         * For example, 11000 lies in 7500..12499 and gives LEVEL_2. A negative value matches no
         * range and throws IllegalArgumentException.
         */
        fun fromPowerValue(powerValue: Int): FilterPowerLevel =
            values().firstOrNull { level ->
                powerValue <= level.max && powerValue >= level.min
            } ?: throw IllegalArgumentException()
    }
}
