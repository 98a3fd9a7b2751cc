/*
 * Declares two launch parameter constants, ACTION and CHARGING_STATION_ID, in that order, and
 * exposes them through getEntries as a read-only list.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BranchIOLaunchParams {
    ACTION,
    CHARGING_STATION_ID;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<BranchIOLaunchParams> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BranchIOLaunchParams> getEntries() {
        return $ENTRIES;
    }
}
