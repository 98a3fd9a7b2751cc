/*
 * Seven payment method types an active session can match, with one generic ADYEN value beside four
 * card-specific ADYEN variants; entries caches them once in declaration order.
 */
package com.norratia.core.model.chargingsession;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActiveSessionMatchedPaymentMethodType {
    CHARGECARD,
    ADYEN,
    ADYEN_MASTERCARD,
    ADYEN_VISA,
    ADYEN_DINNERS,
    ADYEN_AMEX,
    GOOGLE_PAY;

    private static final EnumEntries<ActiveSessionMatchedPaymentMethodType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActiveSessionMatchedPaymentMethodType> getEntries() {
        return entries;
    }
}
