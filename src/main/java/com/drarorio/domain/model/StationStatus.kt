/*
 * Enumerates station states, each carrying a string equal to its constant name.
 */
package com.drarorio.domain.model

enum class StationStatus(
    val status: String
) {
    UNKNOWN("UNKNOWN"),
    AVAILABLE("AVAILABLE"),
    CHARGING_SUSPENDED("CHARGING_SUSPENDED"),
    CHARGING("CHARGING");

    companion object {
        /**
         * Matches case-insensitively; a name with no match throws NoSuchElementException.
         */
        fun of(name: String): StationStatus = StationStatus.values().first {
            it.status.equals(name, ignoreCase = true)
        }
    }
}
