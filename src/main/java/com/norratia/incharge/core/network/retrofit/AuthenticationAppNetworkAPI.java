/*
 * Declares Retrofit suspend endpoints, each taking a coroutine Continuation, for logging in and
 * for fetching the auth configuration. login sends its request object as the body and is typed to
 * Unit, so it discards any response body.
 */
package com.norratia.incharge.core.network.retrofit;

import com.norratia.incharge.core.network.model.authentication.NetworkAuthConfigResponse;
import com.norratia.incharge.core.network.model.authentication.NetworkGetTokenRequestResponse;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

interface AuthenticationAppNetworkAPI {
    @POST("login")
    Object login(@Body NetworkGetTokenRequestResponse request, kotlin.coroutines.Continuation<? super Unit> continuation);

    @GET("auth-config")
    Object getAuthConfig(kotlin.coroutines.Continuation<? super NetworkAuthConfigResponse> continuation);
}
