/*
 * Adds a device identifier header to every outgoing request and, when one is available, a token
 * header, then passes the rebuilt request down the OkHttp chain. Both suppliers are invoked per
 * request, so changed values apply without rebuilding the client.
 */
package com.drarorio.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NinjaTurtlesApiAuthInterceptor(
    private val deviceIdFunc: Function0<String>,
    private val xTokenFunc: Function0<String>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequestBuilder = chain.request().newBuilder()

        val deviceId = deviceIdFunc.invoke()
        originalRequestBuilder.addHeader("Device-Id", deviceId)

        val xToken = xTokenFunc.invoke()
        // An empty token is treated as absent, so the header is omitted rather than sent blank.
        if (xToken.isNotEmpty()) {
            originalRequestBuilder.addHeader("X-Token", xToken)
        }

        return chain.proceed(originalRequestBuilder.build())
    }
}
