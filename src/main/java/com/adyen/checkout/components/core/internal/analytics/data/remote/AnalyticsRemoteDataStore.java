/*
 * Declares the remote analytics calls: a setup request completes with an AnalyticsSetupResponse,
 * and a track request is sent together with a checkout attempt id. getInfoSize and getLogSize
 * report two plain int sizes without suspending.
 */
package com.adyen.checkout.components.core.internal.analytics.data.remote;

import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest;
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse;
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackRequest;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AnalyticsRemoteDataStore {
  Object fetchCheckoutAttemptId(AnalyticsSetupRequest analyticsSetupRequest, Continuation<? super AnalyticsSetupResponse> continuation);

  int getInfoSize();

  int getLogSize();

  Object sendEvents(AnalyticsTrackRequest analyticsTrackRequest, String checkoutAttemptId, Continuation<? super Unit> continuation);
}
