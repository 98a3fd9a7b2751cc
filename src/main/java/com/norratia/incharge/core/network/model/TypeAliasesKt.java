/*
 * Converts an integer power value to a FilterPowerLevel by delegating to the companion's
 * fromPowerValue lookup.
 */
package com.norratia.incharge.core.network.model;

import com.norratia.core.model.chargingpoint.FilterPowerLevel;

public final class TypeAliasesKt {
  public static final FilterPowerLevel toFilterPowerLevel(int value) {
    return FilterPowerLevel.Companion.fromPowerValue(value);
  }
}
