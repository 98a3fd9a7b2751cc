/*
 * Declares four payment action constants whose names keep lower camel case, so name() and valueOf
 * use exactly that spelling.
 */
package com.drarorio.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentAction {
    threeDS2Fingerprint,
    threeDS2Challenge,
    redirect,
    threeDS2;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<PaymentAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentAction> getEntries() {
        return $ENTRIES;
    }
};
