/*
 * Two-valued on/off switch enum; getEntries returns a Kotlin EnumEntries list built once from
 * values(), in declaration order.
 */
package com.drarorio.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChangeConfigState {
    ON,
    OFF;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
