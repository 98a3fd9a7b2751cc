/*
 * Assignment status as received from the server, with the same three constant names as the domain
 * AssignmentStatus; getEntries returns a list built once from values().
 */
package com.drarorio.network.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServerAssignmentStatus {
    WAITING_FOR_CRM,
    WAITING_FOR_USER,
    REJECTED;

    private static final EnumEntries $ENTRIES;
    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
