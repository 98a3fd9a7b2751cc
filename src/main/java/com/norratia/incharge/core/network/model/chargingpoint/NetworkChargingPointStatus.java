/*
 * Enumerates the four statuses a network charging point can have. getEntries exposes them as a
 * list built once, in declaration order.
 */
package com.norratia.incharge.core.network.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkChargingPointStatus {
  AVAILABLE,
  OCCUPIED,
  UNKNOWN,
  ERROR;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkChargingPointStatus> getEntries() {
    return $ENTRIES;
  }
}
