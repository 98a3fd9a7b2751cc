/*
 * Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter, not served): a Retrofit call
 * adapter for suspend functions that return NetworkResponse<S, E>. A 2xx answer becomes Success, any other answer
 * ServerError with the error body converted to E, an I/O failure NetworkError, anything else UnknownError.
 */
package com.haroldadmin.cnradapter

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

sealed class NetworkResponse<out S : Any, out E : Any> {
    data class Success<S : Any>(val body: S, val response: Response<*>) : NetworkResponse<S, Nothing>()
    data class ServerError<E : Any>(val body: E?, val response: Response<*>) : NetworkResponse<Nothing, E>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}

class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return NetworkResponseCallAdapter(getParameterUpperBound(0, responseType), errorConverter)
    }
}

private class NetworkResponseCallAdapter(
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any>,
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
    override fun responseType(): Type = successType
    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<okhttp3.ResponseBody, Any>,
) : Call<NetworkResponse<Any, Any>> {

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> =
        if (response.isSuccessful) {
            NetworkResponse.Success(response.body() ?: Unit, response)
        } else {
            val error = try {
                response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            NetworkResponse.ServerError(error, response)
        }

    private fun toNetworkResponse(failure: Throwable): NetworkResponse<Any, Any> =
        if (failure is IOException) NetworkResponse.NetworkError(failure) else NetworkResponse.UnknownError(failure)

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<Any, Any>> =
        Response.success(
            try {
                toNetworkResponse(delegate.execute())
            } catch (t: Throwable) {
                toNetworkResponse(t)
            }
        )

    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
