/*
 * Three theme modes, FOLLOW_SYSTEM first at ordinal 0; getEntries hands back one list built when
 * the enum initializes.
 */
package com.norratia.core.model.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DarkThemeConfig {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK;

    private static final EnumEntries<DarkThemeConfig> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DarkThemeConfig> getEntries() {
        return entries;
    }
}
