/*
 * Assignment status with three states whose constant names match ServerAssignmentStatus;
 * getEntries returns the constants in declaration order from a list built once.
 */
package com.drarorio.domain.model.assignments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AssignmentStatus {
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
