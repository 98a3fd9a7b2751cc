/*
 * Offers two choices, native or web preference, which getEntries returns from a list built once.
 */
package com.adyen.checkout.components.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionHandlingMethod {
  PREFER_NATIVE,
  PREFER_WEB;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
