package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

//Interceptor that adds the subscription key of the API whose base URL the request targets
class ApiKeyHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // A request matching no configuration is passed on unchanged.
        val config: ApiConfiguration? = getApiConfiguration(originalRequest)
        val apiKey = config?.apiKey
        if (apiKey != null) {
            originalRequest = originalRequest.newBuilder()
                .header("Ocp-Apim-Subscription-Key", apiKey)
                .build()
        }

        return chain.proceed(originalRequest)
    }

    private fun getApiConfiguration(originalRequest: Request): ApiConfiguration? {
        // The first enum entry, in declaration order, whose base URL prefixes the request wins.
        // Overlapping base URLs therefore depend on entry order.
        return ApiConfiguration.values().find { originalRequest.url.toString().startsWith(it.baseUrl) }
    }

    companion object
}
