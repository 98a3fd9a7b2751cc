// Stand-in for Adyen Checkout 5's loadLogo (the 5.x ui-core module is not served): loads a payment method's
// small logo from the environment's checkout shopper host into the ImageView.
package com.adyen.checkout.ui.core.internal.ui

import android.widget.ImageView
import com.adyen.checkout.core.Environment
import com.squareup.picasso.Picasso

fun ImageView.loadLogo(environment: Environment, txVariant: String) {
    Picasso.get().load("${environment.checkoutShopperBaseUrl}images/logos/small/$txVariant.png").into(this)
}
