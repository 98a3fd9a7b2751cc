// Stand-in for Adyen Checkout 5's RedirectComponent (the 5.x redirect module is not served): the return URL
// that brings a redirect back to this app.
package com.adyen.checkout.redirect

import android.content.Context

object RedirectComponent {
    private const val REDIRECT_RESULT_SCHEME = "adyencheckout://"

    @JvmStatic
    fun getReturnUrl(context: Context): String = REDIRECT_RESULT_SCHEME + context.packageName
}
