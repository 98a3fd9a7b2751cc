package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every main-API request carries: what content it accepts and which client sends it.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", "Android ${Build.VERSION.RELEASE}")
            .build()
        return chain.proceed(request)
    }
}
