/*
 * Declares ten ChargingSessionStartStep constants in declaration order from IGNITING to CLOSE,
 * with getEntries returning them as one read-only list.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargingSessionStartStep {
    IGNITING,
    AUTHORIZATION,
    START_PENDING,
    ERROR_CHARGER,
    ERROR_CHARGER_STOP,
    ERROR_MONEY_AUTHORISATION,
    ERROR_UNAUTHORISED,
    STOP_PENDING,
    STARTED,
    CLOSE;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<ChargingSessionStartStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargingSessionStartStep> getEntries() {
        return $ENTRIES;
    }
}
