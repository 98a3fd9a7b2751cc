/*
 * Enumerates the station categories used in network charging-point data: ALL, PUBLIC and
 * SEMIPUBLIC. getEntries returns them as a cached list in declaration order.
 */
package com.norratia.incharge.core.network.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkChargingStationCategory {
  ALL,
  PUBLIC,
  SEMIPUBLIC;

  private static final EnumEntries<NetworkChargingStationCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkChargingStationCategory> getEntries() {
    return $ENTRIES;
  }
}
