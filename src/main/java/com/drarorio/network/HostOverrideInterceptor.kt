/*
 * OkHttp interceptor that, while hostname is set, rewrites each request URL by replacing the
 * configured host text with it; a null hostname sends requests unchanged.
 */
package com.drarorio.network

import app.network.ApiConfiguration
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostOverrideInterceptor(val configuration: ApiConfiguration) : Interceptor {

  var hostname: String? = null

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()

    val originalUrl = request.url.toString()
    hostname?.let { hostname ->
      val updatedUrl = originalUrl.replace(configuration.host, hostname)
      request = request.newBuilder().url(updatedUrl).build()
    }

    return chain.proceed(request)
  }
}
