/*
 * Implements AuthApi with two Retrofit clients that use different call factories. Token requests
 * go through okhttpCallFactory to the WSO2NetworkAPI client, while auth config and login go
 * through appOkhttpCallFactory to a client rooted at the BaseUrlHolderThree URL. Both clients are
 * built once, at construction, and each method forwards its arguments unchanged.
 */
package com.norratia.incharge.core.network.retrofit

import app.network.api.AuthApi
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.norratia.incharge.core.network.model.authentication.NetworkGetTokenRequestResponse
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal class AuthenticationNetworkService(
    networkJson: Json,
    appOkhttpCallFactory: Call.Factory,
    okhttpCallFactory: Call.Factory,
) : AuthApi {
    /**
     * Only Gson is registered here, so Gson converts every request and response body of this
     * client.
     */
    private val wso2Api: WSO2NetworkAPI =
        Retrofit.Builder()
            .baseUrl(
                "https://www.google.pl",
            )
            .callFactory(okhttpCallFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(WSO2NetworkAPI::class.java)

    private val authenticationAppApi: AuthenticationAppNetworkAPI =
        Retrofit.Builder()
            .baseUrl(BaseUrlHolderThree.getApiBaseUrl())
            .callFactory(appOkhttpCallFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(AuthenticationAppNetworkAPI::class.java)

    override suspend fun getAuthConfig() =
        authenticationAppApi.getAuthConfig()

    /**
     * The login call's result is dropped, and the function returns Unit.
     */
    override suspend fun login(response: NetworkGetTokenRequestResponse) {
        authenticationAppApi.login(response)
    }

    override suspend fun getToken(
        grantType: String,
        clientId: String,
        clientSecret: String,
        username: String,
        password: String,
        scope: String,
    ) = wso2Api.getToken(grantType, clientId, clientSecret, username, password, scope)
}
