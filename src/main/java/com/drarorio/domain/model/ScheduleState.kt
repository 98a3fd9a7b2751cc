/*
 * Maps each schedule state to a refLinkValue code string.
 */
package com.drarorio.domain.model

enum class ScheduleState(val refLinkValue: String) {
    ON("1"),
    OFF("2"),
    NO_SCHEDULE("3");

    companion object {
        /**
         * Matches enum names ignoring case and throws NoSuchElementException if none match.
         */
        fun of(name: String): ScheduleState = values().first { it.name.equals(name, ignoreCase = true) }
    }
}
