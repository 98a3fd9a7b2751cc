/*
 * Declares seven charging point status constants: AVAILABLE through ERROR come first, then
 * START_PENDING, STARTED and STOP_PENDING, and getEntries returns all of them in that order.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UsedChargingPointStatus {
    AVAILABLE,
    OCCUPIED,
    UNKNOWN,
    ERROR,
    START_PENDING,
    STARTED,
    STOP_PENDING;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<UsedChargingPointStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UsedChargingPointStatus> getEntries() {
        return $ENTRIES;
    }
}
