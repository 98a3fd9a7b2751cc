/*
 * Four-state setting enum that can also mark a setting as not configured or not available;
 * getEntries returns a list built once from values().
 */
package com.drarorio.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfigState {
    ON,
    OFF,
    NOT_CONFIGURED,
    NOT_AVAILABLE;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
