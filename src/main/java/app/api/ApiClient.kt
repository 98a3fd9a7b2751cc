/*
 * Creates a Retrofit implementation of RetrofitRequest for each ApiClient, bound to ApiConfig's
 * base URL and the HTTP client that AppHttpClient supplies.
 */
package app.api

import com.google.gson.GsonBuilder
import com.lokalise.sdk.api.RetrofitRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient(appHttpClient: AppHttpClient) {

    val service: RetrofitRequest = Retrofit.Builder()
        .baseUrl(ApiConfig.baseUrl())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().setLenient().create()))
        .client(appHttpClient.client())
        .build()
        .create(RetrofitRequest::class.java)


}
