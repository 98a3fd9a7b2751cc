/*
 * Autostart states whose of() matches status strings case-insensitively; an unmatched name throws
 * NoSuchElementException from first.
 */
package com.drarorio.domain.model

enum class AutostartStatus(val status: String) {
    ON("ON"),
    OFF("OFF"),
    NOT_CONFIGURED("NOT_CONFIGURED"),
    NOT_SUPPORTED("NOT_SUPPORTED");

    companion object {
        fun of(name: String): AutostartStatus {
            return values().first { it.status.equals(name, ignoreCase = true) }
        }
    }
}
