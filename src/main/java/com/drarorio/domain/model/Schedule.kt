/*
 * Stores one DayRule per weekday and edits the rules of the matching entries in place, so callers
 * see the same Schedule object change.
 */
package com.drarorio.domain.model

import java.io.Serializable

class Schedule(val dayRules: List<DayRule>) : Serializable {

    private fun setRulesForDay(rule: DayRule) {
        // Only the first DayRule whose day equals rule.day is updated; a day missing from dayRules
        // is skipped without error.
        dayRules.find { it.day == rule.day }?.rules = rule.rules
    }

    fun removeDayRulesFor(day: String) {
        dayRules.find { it.day == day }?.rules = emptyList()
    }

    fun setRulesForActiveDays(activeDayRules: List<DayRule>) {
        activeDayRules.forEach(::setRulesForDay)
    }

    companion object {
        /**
         * Seeds seven DayRules, Monday to Sunday, each with no rules, so every weekday exists for
         * the setters to find.
         */
        fun empty() = Schedule(
            arrayOf(
                DayRule(WeekDay.monday(), emptyList()),
                DayRule(WeekDay.tuesday(), emptyList()),
                DayRule(WeekDay.wednesday(), emptyList()),
                DayRule(WeekDay.thursday(), emptyList()),
                DayRule(WeekDay.friday(), emptyList()),
                DayRule(WeekDay.saturday(), emptyList()),
                DayRule(WeekDay.sunday(), emptyList())
            ).toList()
        )
    }
}
