/*
 * Passes each request on through the chain as an identical copy, rebuilt from its own builder,
 * without adding or changing any headers.
 */
package com.drarorio.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NinjaTurtlesApiXTokenInterceptor(
    private val xTokenFunc: Function0<String>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequestBuilder = chain.request().newBuilder()

        return chain.proceed(originalRequestBuilder.build())
    }
}
