package app.network

import android.content.Context
import app.network.api.StringResources
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyQueryInterceptor(private val context : Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalHttpUrl = original.url

        // This is added to every request through this interceptor, and addQueryParameter appends
        // even if a "key" parameter already exists.
        val url = originalHttpUrl.newBuilder()
            .addQueryParameter("key", context.getString(StringResources.googleMapsStringResourceId))
            .build()

        val request = original.newBuilder()
            .url(url)
            .build()

        return chain.proceed(request)
    }
}
