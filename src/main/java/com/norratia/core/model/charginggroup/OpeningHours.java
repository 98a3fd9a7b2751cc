/*
 * Three opening-hours states; getEntries returns one EnumEntries list created from values() when
 * the enum initializes, not a fresh array per call.
 */
package com.norratia.core.model.charginggroup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpeningHours {
    ALWAYS_OPEN,
    CURRENTLY_OPEN,
    CURRENTLY_CLOSED;

    private static final EnumEntries<OpeningHours> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OpeningHours> getEntries() {
        return entries;
    }
}
