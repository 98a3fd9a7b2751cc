/*
 * Bridges a Retrofit callback for the payment methods request into an RxJava Single: a failed call
 * errors the emitter, and a response first sets the repository's login-expired flag from its
 * headers, then succeeds with the translated methods or errors if the body is null.
 */
package com.drarorio.network

import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.network.middleware.MiddlewarePaymentTranslations
import com.drarorio.network.response.ServerPaymentMethod
import io.reactivex.SingleEmitter
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentMethodsCallback(
    private val emitter: SingleEmitter<List<RemotePaymentMethod>>,
    private val repository: RestMobileBackendRepository
) : Callback<List<ServerPaymentMethod>> {
    override fun onFailure(call: Call<List<ServerPaymentMethod>>, t: Throwable) {
        emitter.onError(t)
    }

    override fun onResponse(
        call: Call<List<ServerPaymentMethod>>,
        response: Response<List<ServerPaymentMethod>>
    ) {
        val headers = response.headers()
        // The server flags an expired login through this header; the monitor is updated either way.
        val loginSessionExpired = headers["Login-Expired"]?.toBoolean() ?: false
        if (loginSessionExpired) {
            // runBlocking holds the callback thread until the monitor is updated, so the flag is
            // set before the emitter is signalled.
            runBlocking {
                repository.authenticationMonitor.setLoginExpired(true)
            }
        } else {
            runBlocking {
                repository.authenticationMonitor.setLoginExpired(false)
            }
        }

        val methods =
            response.body()?.mapNotNull { MiddlewarePaymentTranslations.toPaymentMethod(it) }

        if (methods != null) {
            emitter.onSuccess(methods)
        } else {
            emitter.onError(Exception("Body null"))
        }
    }
}
