/*
 * Declares eight payment status constants, from REMOTE_START_UNSUPPORTED to
 * CHARGING_SESSION_AT_OTHER_STATION, and returns them in declaration order from getEntries.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus {
    REMOTE_START_UNSUPPORTED,
    CHARGING_POINT_STATUS_UNAVAILABLE,
    NO_PAYMENT_REGISTERED,
    CHARGING_SESSION_REMOTE_START_ALLOWED,
    CHARGING_SESSION_START_PENDING,
    CHARGING_SESSION_STARTED,
    CHARGING_SESSION_STOP_PENDING,
    CHARGING_SESSION_AT_OTHER_STATION;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<PaymentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the one list built at class initialization, so every call yields the same object.
     */
    public static EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
