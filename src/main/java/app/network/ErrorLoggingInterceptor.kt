package app.network

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.session.TokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

//Interceptor that sends an analytics event if a response is not successful or an exception is thrown
class ErrorLoggingInterceptor(
    private val analyticsHelper: AnalyticsTracker,
    private val userRepository: TokenStore
) :
    Interceptor {

    /**
     * "-" marks that the device id could not be read, so logging still goes ahead.
     */
    private fun fetchDeviceId(): String {
        return try {
            runBlocking {
                userRepository.credentialsFlow().first().deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }


    private fun logError(
        code: Int,
        endpoint: String,
        issueType: String,
        requestMethod: String,
        requestPayload: String,
        responsePayload: String? = null
    ) {
        // The Firebase tracker cuts each value to 100 characters, so long payloads arrive
        // truncated there.
        val event = AnalyticsEvent(
            type = "ANDROID_BACKEND_CALL_ERROR",
            extras = listOf(
                AnalyticsEvent.Param("DEVICE_ID", fetchDeviceId()),

                AnalyticsEvent.Param("ERROR_CODE", code.toString()),
                AnalyticsEvent.Param("ENDPOINT_NAME", endpoint),
                AnalyticsEvent.Param("ISSUE_TYPE", issueType),
                AnalyticsEvent.Param("REQUEST_METHOD", requestMethod),
                AnalyticsEvent.Param("REQUEST_PAYLOAD", requestPayload),
                AnalyticsEvent.Param("RESPONSE_PAYLOAD", responsePayload ?: ""),
            )
        )
        analyticsHelper.track(event)
    }

    private fun logResponseError(request: Request, response: Response) {
        val requestBuffer = Buffer()
        // A request with no body leaves the buffer empty, giving an empty payload.
        request.body?.writeTo(requestBuffer)
        val endpoint = request.url.encodedPath
        val requestPayload = requestBuffer.readUtf8()

        logError(
            code = response.code,
            endpoint = endpoint,
            issueType = "ResponseErrorCode",
            requestMethod = request.method,
            requestPayload = requestPayload,
            responsePayload = response.peekBody(2048).string()
        )

        requestBuffer.close()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val modifiedUrl = request.url.newBuilder().build()
        request = request.newBuilder().url(modifiedUrl).build()

        try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                // Only non-2xx responses are logged, and the response is returned either way.
                logResponseError(request, response)
            }
            return response
        } catch (e: Exception) {
            val requestBuffer = Buffer()
            request.body?.writeTo(requestBuffer)
            val endpoint = modifiedUrl.encodedPath
            val requestPayload = requestBuffer.readUtf8()

            logError(
                code = -1,
                endpoint = endpoint,
                issueType = e.message ?: "",
                requestMethod = request.method,
                requestPayload = requestPayload
            )

            requestBuffer.close()

            // The exception is rethrown so callers still see the failure after it has been logged.
            throw e
        }
    }
}
