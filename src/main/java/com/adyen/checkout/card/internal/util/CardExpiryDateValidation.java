/*
 * Lists five expiry outcomes, two valid and three invalid, cached once in declaration order for
 * getEntries.
 */
package com.adyen.checkout.card.internal.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardExpiryDateValidation {
  VALID,
  VALID_NOT_REQUIRED,
  INVALID_TOO_FAR_IN_THE_FUTURE,
  INVALID_TOO_OLD,
  INVALID_OTHER_REASON;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
