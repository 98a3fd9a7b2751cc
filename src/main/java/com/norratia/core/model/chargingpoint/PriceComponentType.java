/*
 * Three price component kinds, each carrying an order number fixed at construction.
 */
package com.norratia.core.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PriceComponentType {
    FIXED(2),
    TIME(1),
    KWH(0);

    /**
     * Runs opposite to ordinal: FIXED has ordinal 0 but order 2, so sorting by getOrder yields
     * KWH, TIME, FIXED.
     */
    private final int order;

    private static final EnumEntries<PriceComponentType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PriceComponentType> getEntries() {
        return entries;
    }

    PriceComponentType(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return this.order;
    }
}
