/*
 * Maps a raw power value to a FilterPowerLevel by delegating to that type's companion
 * fromPowerValue.
 */
package com.norratia.core.model;

import com.norratia.core.model.chargingpoint.FilterPowerLevel;

public final class TypeAliasesKt {
    public static final FilterPowerLevel toFilterPowerLevel(int powerValue) {
        return FilterPowerLevel.Companion.fromPowerValue(powerValue);
    }
}
