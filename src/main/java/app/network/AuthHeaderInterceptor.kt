package app.network

import app.session.TokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

//Interceptor that adds the deviceID and X-token to the header of each request if available
class AuthHeaderInterceptor(private val userRepository: TokenStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        //Don't add headers if we are calling the /device API
        if (!original.url.toString().contains("/device")) {
            // intercept is synchronous, so this blocks the calling thread until the flow emits.
            // first() takes only the current credentials.
            runBlocking {
                val prefs = userRepository.credentialsFlow().first()
                // Each header is added only when its value is non-empty, so a missing token sends
                // no header at all.
                if (prefs.deviceId.isNotEmpty()) {
                    builder.addHeader("Device-Id", prefs.deviceId)
                }
                if (prefs.xToken.isNotEmpty()) {
                    builder.addHeader("X-Token", prefs.xToken)
                }
            }
        }

        return chain.proceed(builder.build())
    }
}
