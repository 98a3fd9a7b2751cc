/*
 * Names three error categories; the entries list is built once from values() at class load and
 * reused by getEntries.
 */
package com.norratia.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
    NETWORK,
    SERVER,
    UNKNOWN;

    private static final EnumEntries<ErrorType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ErrorType> getEntries() {
        return entries;
    }
}
