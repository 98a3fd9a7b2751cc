// Stand-in for Adyen Checkout 5's AnalyticsSetupRequest (the 5.x components-core module is not served): the
// request that asks for a checkout attempt id; the app's code only passes it on.
package com.adyen.checkout.components.core.internal.data.model

class AnalyticsSetupRequest
