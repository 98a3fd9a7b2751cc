// Stand-in for Adyen Checkout 5's AnalyticsEvent (the 5.x components-core module is not served): an event the
// analytics repository stores; the app's code only passes it on.
package com.adyen.checkout.components.core.internal.analytics

interface AnalyticsEvent
