// Stand-in for Adyen Checkout 5's ExpiryDate (the 5.x ui-core module is not served): a card's expiry month
// (1-12) and four-digit year.
package com.adyen.checkout.core.ui.model

data class ExpiryDate(val expiryMonth: Int, val expiryYear: Int)
