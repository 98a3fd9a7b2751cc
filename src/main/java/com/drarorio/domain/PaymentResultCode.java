/*
 * Declares four result constants with capitalized names, so valueOf needs the exact case, such as
 * "Authorized"; Other is the last entry.
 */
package com.drarorio.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentResultCode {
    Authorized,
    Refused,
    Cancelled,
    Other;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<PaymentResultCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentResultCode> getEntries() {
        return $ENTRIES;
    }
};
