package com.eltetix.laadpalen.viewmodel

import com.drarorio.domain.model.WeekDay

/**
 * Mutable collection of weekday rules, each of which can be switched on or off.
 */
class WeekSchedule(val dayRules: List<DayRule>) {

    /**
     * Matches on the day string, so a day with no rule, or only a disabled one, reads as off.
     */
    fun isEnabledOn(weekDay: WeekDay): Boolean = dayRules.any { it.day == weekDay.weekDay && it.enabled }

    fun hasAnyEnabled(): Boolean = dayRules.any { it.enabled }

    fun toggleDay(weekDay: String) {
        // Throws NoSuchElementException when no rule has this day string, since first() has no
        // fallback.
        val rule = dayRules.first { it.day == weekDay }
        rule.enabled = !rule.enabled
    }

    companion object {
        /** Creates a default schedule with all 7 days disabled. */
        fun createDefault(): WeekSchedule = WeekSchedule(
            listOf(
                DayRule(WeekDay.monday(), false),
                DayRule(WeekDay.tuesday(), false),
                DayRule(WeekDay.wednesday(), false),
                DayRule(WeekDay.thursday(), false),
                DayRule(WeekDay.friday(), false),
                DayRule(WeekDay.saturday(), false),
                DayRule(WeekDay.sunday(), false),
            )
        )
    }

    /**
     * The enabled flag is changed in place, so every holder of this schedule sees a toggle.
     */
    class DayRule(
        val day: String,
        var enabled: Boolean,
    )
}
