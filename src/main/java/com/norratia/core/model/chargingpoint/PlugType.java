/*
 * Four plug types; getEntries returns a list built once at class init, in declaration order from
 * TYPE_1 to CCS.
 */
package com.norratia.core.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlugType {
    TYPE_1,
    TYPE_2_MODE_3,
    CHADEMO,
    CCS;

    private static final EnumEntries<PlugType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlugType> getEntries() {
        return entries;
    }
}
