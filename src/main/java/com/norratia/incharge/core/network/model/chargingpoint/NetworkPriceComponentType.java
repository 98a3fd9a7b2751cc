/*
 * Enumerates the three price component types FIXED, TIME and KWH. getEntries returns them as a
 * list created once in declaration order.
 */
package com.norratia.incharge.core.network.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkPriceComponentType {
  FIXED,
  TIME,
  KWH;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkPriceComponentType> getEntries() {
    return $ENTRIES;
  }
}
