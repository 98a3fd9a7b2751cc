/*
 * Four charging point states, with ERROR declared last; getEntries exposes a cached EnumEntries
 * list in that declaration order.
 */
package com.norratia.core.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargingPointStatus {
    AVAILABLE,
    OCCUPIED,
    UNKNOWN,
    ERROR;

    private static final EnumEntries<ChargingPointStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargingPointStatus> getEntries() {
        return entries;
    }
}
