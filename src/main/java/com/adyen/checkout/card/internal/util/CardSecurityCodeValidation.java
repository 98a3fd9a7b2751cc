/*
 * Lists four security code outcomes, three valid variants and one invalid, cached in declaration
 * order.
 */
package com.adyen.checkout.card.internal.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardSecurityCodeValidation {
  VALID,
  VALID_HIDDEN,
  VALID_OPTIONAL_EMPTY,
  INVALID;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
