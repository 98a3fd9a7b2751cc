/*
 * Declares suspend-style analytics steps: fetching a checkout attempt id, sending events under a
 * String id like the one that fetch yields, and storing single events.
 */
package com.adyen.checkout.components.core.internal.analytics.data;

import com.adyen.checkout.components.core.internal.analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AnalyticsRepository {
  Object fetchCheckoutAttemptId(Continuation<? super String> continuation);

  Object sendEvents(String checkoutAttemptId, Continuation<? super Unit> continuation);

  Object storeEvent(AnalyticsEvent analyticsEvent, Continuation<? super Unit> continuation);
}
