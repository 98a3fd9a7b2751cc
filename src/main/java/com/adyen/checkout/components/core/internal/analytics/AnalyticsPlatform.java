/*
 * Pairs each of three platform constants with a lowercase text value read through getValue; for
 * example, REACT_NATIVE gives "react-native". getEntries returns the constants in declaration
 * order.
 */
package com.adyen.checkout.components.core.internal.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsPlatform {
  ANDROID("android"),
  FLUTTER("flutter"),
  REACT_NATIVE("react-native");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String value;

  private AnalyticsPlatform(String value) {
    this.value = value;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getValue() {
    return this.value;
  }
}
