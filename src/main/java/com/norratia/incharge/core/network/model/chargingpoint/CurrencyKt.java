/*
 * Declares a final class with no members, so it holds no behaviour.
 */
package com.norratia.incharge.core.network.model.chargingpoint;

public final class CurrencyKt {
}
