// Stand-in for Adyen Checkout 5's AnalyticsSetupResponse (the 5.x components-core module is not served): the
// checkout attempt id the setup request returns.
package com.adyen.checkout.components.core.internal.data.model

class AnalyticsSetupResponse(val checkoutAttemptId: String?)
