/*
 * Declares three POST endpoints as a Retrofit interface. Each call returns an RxJava Single that
 * emits one response or an error. Only the payment-methods call maps to a typed response; the
 * other two yield raw Gson JsonObject trees.
 */
package com.drarorio.network.adyen;

import com.drarorio.network.adyen.request.PaymentMethodsRequest;
import com.drarorio.network.adyen.request.PaymentsRequest;
import com.drarorio.network.adyen.response.PaymentMethodsResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdyenApi {
    @POST("paymentMethods")
    Single<PaymentMethodsResponse> postPaymentMethods(@Body PaymentMethodsRequest paymentMethodsRequest);

    @POST("payments")
    Single<JsonObject> postPayments(@Body PaymentsRequest paymentsRequest);

    /**
     * Takes a ready OkHttp RequestBody, so the caller builds and encodes the details payload
     * instead of Gson converting a request object.
     */
    @POST("payments/details")
    Single<JsonObject> postPaymentsDetails(@Body RequestBody paymentsDetailsRequest);
}
