/*
 * Holds an optional start and end hour for one rule; the with-methods return new ScheduleRule
 * objects instead of changing this one.
 */
package com.drarorio.domain.model

import java.io.Serializable

class ScheduleRule(val startHour: Int?, val endHour: Int?) : Serializable {

    private fun isEndHourSet() = endHour != null

    private fun isStartHourSet() = startHour != null

    private fun missingOneOfHour() = !isEndHourSet() || !isStartHourSet()

    /**
     * A rule is empty unless both hours are set, so the non-null assertions in isEndingNextDay
     * cannot fail.
     */
    fun isEmpty() = !isStartHourSet() || !isEndHourSet()

    /**
     * Start 22 and end 6 gives true; equal hours, such as 8 and 8, also count as ending the next
     * day.
     */
    fun isEndingNextDay() = !isEmpty() && (startHour!! >= endHour!!)

    fun isValid() = (isEndHourSet() && isStartHourSet()) || !missingOneOfHour()

    fun withEndHour(integer: Int?): ScheduleRule = ScheduleRule(this.startHour, integer)

    fun withStartHour(integer: Int?): ScheduleRule = ScheduleRule(integer, this.endHour)

    companion object {
        fun empty(): ScheduleRule = ScheduleRule(null, null)

        // Pads single digits and appends minutes, so 7 gives "07:00" and 13 gives "13:00".
        fun formatToDisplay(hour: Int) = StringBuilder()
            .apply {
                if (hour < 10) append("0")
            }
            .append(hour)
            .append(":")
            .append("00")
            .toString()
    }
}
