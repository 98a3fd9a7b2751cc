/*
 * Enumerates the four plug types in network charging-point data. getEntries returns a list built
 * once from values() in declared order.
 */
package com.norratia.incharge.core.network.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkPlugType {
  TYPE_1,
  TYPE_2_MODE_3,
  CHADEMO,
  CCS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkPlugType> getEntries() {
    return $ENTRIES;
  }
}
