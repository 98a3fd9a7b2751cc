/*
 * Four payment types in fixed declaration order; entries is built once from values(), so
 * getEntries avoids copying the array on each call.
 */
package com.norratia.core.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentType {
    CHARGECARD,
    ADYEN,
    CREDITCARD,
    GOOGLE_PAY;

    private static final EnumEntries<PaymentType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentType> getEntries() {
        return entries;
    }
}
