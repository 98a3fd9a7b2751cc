package com.drarorio.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ordinal order is the order of getEntries. Inserting in the middle shifts both.
 */
public enum AppBuildType {

    PRODUCTION,

    ACCEPTANCE;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<AppBuildType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppBuildType> getEntries() {
        return $ENTRIES;
    }

}
