// Stand-in for Adyen Checkout 5's Environment (the 5.x core module is not served): the checkout shopper
// base URL of a region.
package com.adyen.checkout.core

class Environment(val checkoutShopperBaseUrl: String) {

    companion object {
        @JvmField
        val EUROPE = Environment("https://checkoutshopper-live.adyen.com/checkoutshopper/")
    }
}
