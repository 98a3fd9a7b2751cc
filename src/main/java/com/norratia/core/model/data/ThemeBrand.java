/*
 * Two theme brands, DEFAULT and ANDROID; entries is an EnumEntries list created once from
 * values().
 */
package com.norratia.core.model.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeBrand {
    DEFAULT,
    ANDROID;

    private static final EnumEntries<ThemeBrand> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeBrand> getEntries() {
        return entries;
    }
}
