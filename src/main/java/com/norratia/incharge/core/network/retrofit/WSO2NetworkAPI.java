/*
 * Posts a form-encoded token request with an authorization code, client id, redirect URI and PKCE
 * code verifier, and suspends until the token response arrives.
 */
package com.norratia.incharge.core.network.retrofit;

import com.norratia.incharge.core.network.model.authentication.NetworkGetTokenRequestResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface WSO2NetworkAPI {

    @FormUrlEncoded
    @POST
    Object getToken(
        @Field("grant_type") String grantType,
        @Field("client_id") String clientId,
        @Field(value = "code") String authCode,
        @Field(value = "redirect_uri", encoded = false) String redirectUri,
        @Field(value = "code_verifier") String pkceCodeVerifier,
        @Url String tokenApiUrl,
        kotlin.coroutines.Continuation<? super NetworkGetTokenRequestResponse> continuation
    );
}
