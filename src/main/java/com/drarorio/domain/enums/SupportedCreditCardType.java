/*
 * Declares the three card types MASTERCARD, VISA and AMEX and exposes them, in that order, as a
 * read-only entries list.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SupportedCreditCardType {
    MASTERCARD,
    VISA,
    AMEX;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<SupportedCreditCardType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SupportedCreditCardType> getEntries() {
        return $ENTRIES;
    }
}
