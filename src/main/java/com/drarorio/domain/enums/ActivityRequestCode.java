/*
 * Declares twelve activity request constants and exposes them as a read-only entries list.
 */
package com.drarorio.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActivityRequestCode {
    ENABLE_GPS_SETTING,
    CREDIT_CARD_REGISTER,
    CHARGE_CARD_IMPORT,
    CAPTURE_PHOTO,
    CHOOSE_IMAGE_FROM_GALLERY,
    HANDLE_GOOGLE_PLAY_SERVICES,
    CONFIRMATION,
    BUY_HOME_CHARGER,
    LOGIN,
    EDIT_RULES_PER_DAY,
    AUTOSTART,
    /**
     * ordinal() runs from 0 for ENABLE_GPS_SETTING to 11 for this constant, so inserting or
     * reordering constants shifts those values.
     */
    SETUP_PRICE_OPTIMIZED_SCHEDULE;

    // Read-only list of all constants, as Kotlin's entries.
    private static final EnumEntries<ActivityRequestCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActivityRequestCode> getEntries() {
        return $ENTRIES;
    }
}
