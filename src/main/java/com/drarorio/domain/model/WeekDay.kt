/*
 * Maps each weekday constant to its capitalized English name, and the companion functions hand
 * back that name as a plain string.
 */
package com.drarorio.domain.model

enum class WeekDay(val weekDay: String) {
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday");

    /**
     * Each helper returns the stored display string rather than the constant; for example,
     * monday() gives "Monday".
     */
    companion object {
        fun monday() = MONDAY.weekDay
        fun tuesday() = TUESDAY.weekDay
        fun wednesday() = WEDNESDAY.weekDay
        fun thursday() = THURSDAY.weekDay
        fun friday() = FRIDAY.weekDay
        fun saturday() = SATURDAY.weekDay
        fun sunday() = SUNDAY.weekDay
    }
}
