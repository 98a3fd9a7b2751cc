/*
 * Lists the four payment types a network charging point can carry. getEntries gives them as a list
 * created once from values().
 */
package com.norratia.incharge.core.network.model.chargingpoint;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkPaymentType {
  CHARGECARD,
  ADYEN,
  CREDITCARD,
  GOOGLE_PAY;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkPaymentType> getEntries() {
    return $ENTRIES;
  }
}
