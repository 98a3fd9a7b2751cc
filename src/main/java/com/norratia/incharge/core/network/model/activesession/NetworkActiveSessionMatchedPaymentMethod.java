/*
 * Lists the payment methods that an active charging session can report as matched. getEntries
 * returns the seven constants as a list, built once from values() in declaration order.
 */
package com.norratia.incharge.core.network.model.activesession;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkActiveSessionMatchedPaymentMethod {
  CHARGECARD,
  ADYEN,
  ADYEN_MASTERCARD,
  ADYEN_VISA,
  ADYEN_DINNERS,
  ADYEN_AMEX,
  GOOGLE_PAY;

  private static final EnumEntries<NetworkActiveSessionMatchedPaymentMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NetworkActiveSessionMatchedPaymentMethod> getEntries() {
    return $ENTRIES;
  }
}
