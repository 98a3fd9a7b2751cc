/*
 * Declares generic suspend-style event storage: storeEvent adds one T, fetchEvents is given a size
 * and yields a list, and removeEvents takes such a list back.
 */
package com.adyen.checkout.components.core.internal.analytics.data.local;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AnalyticsLocalDataStore<T> {
  Object fetchEvents(int size, Continuation<? super List<? extends T>> continuation);

  Object removeEvents(List<? extends T> list, Continuation<? super Unit> continuation);

  Object storeEvent(T t, Continuation<? super Unit> continuation);
}
