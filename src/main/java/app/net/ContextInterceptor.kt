/*
 * OkHttp interceptor whose intercept forwards each request to the chain unchanged and returns the
 * chain's response.
 */
package app.net

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ContextInterceptor(contextHolder: ContextHolder) : Interceptor {

    constructor(context: Context) : this(ContextHolder(context))

    class ContextHolder(val context: Context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return chain.proceed(originalRequest)
    }
}
