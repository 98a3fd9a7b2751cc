// Stand-in for Adyen Checkout 5's AnalyticsTrackRequest (the 5.x components-core module is not served): the
// request that sends stored events; the app's code only passes it on.
package com.adyen.checkout.components.core.internal.data.model

class AnalyticsTrackRequest
