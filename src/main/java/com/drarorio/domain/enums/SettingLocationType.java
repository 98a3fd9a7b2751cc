package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Only two constants, HOME and WORK. valueOf rejects any other name, including other letter case.
 */
public enum SettingLocationType {
    HOME,
    WORK;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<SettingLocationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SettingLocationType> getEntries() {
        return $ENTRIES;
    }
}
