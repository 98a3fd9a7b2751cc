/*
 * Declares five station status constants, from MANY_AVAILABLE to UNKNOWN, and exposes them in that
 * order through getEntries.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargingStationStatus {
    MANY_AVAILABLE,
    ONE_AVAILABLE,
    OCCUPIED,
    ERROR,
    UNKNOWN;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<ChargingStationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargingStationStatus> getEntries() {
        return $ENTRIES;
    }
}
