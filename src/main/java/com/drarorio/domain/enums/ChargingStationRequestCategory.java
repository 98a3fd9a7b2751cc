/*
 * Declares three request categories, ALL, PUBLIC and SEMIPUBLIC, and their entries list.
 */
package com.drarorio.domain.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keeps the enum and its constant names from being removed or renamed by code shrinking.
 */
@Keep
public enum ChargingStationRequestCategory {
    ALL,
    PUBLIC,
    SEMIPUBLIC;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<ChargingStationRequestCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargingStationRequestCategory> getEntries() {
        return $ENTRIES;
    }
};
