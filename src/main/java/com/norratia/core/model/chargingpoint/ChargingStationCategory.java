/*
 * Three station categories with ALL at ordinal 0 beside PUBLIC and SEMIPUBLIC; entries caches them
 * once in declaration order.
 */
package com.norratia.core.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargingStationCategory {
    ALL,
    PUBLIC,
    SEMIPUBLIC;

    private static final EnumEntries<ChargingStationCategory> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChargingStationCategory> getEntries() {
        return entries;
    }
}
