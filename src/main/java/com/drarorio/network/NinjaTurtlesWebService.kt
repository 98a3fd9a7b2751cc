/*
 * Builds the Retrofit proxy for NinjaTurtlesApi from the configured base URL and the supplied
 * OkHttpClient, so that client's interceptors apply to every call.
 */
package com.drarorio.network

import app.network.ApiConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NinjaTurtlesWebService(private val configuration: ApiConfiguration,
                             private val okHttpClient: OkHttpClient) {

    /**
     * Each call builds a new Retrofit instance and proxy; nothing is cached here.
     */
    fun create(): NinjaTurtlesApi {
        // Lenient mode lets Gson accept loosely formed JSON instead of failing.
        val gson = com.google.gson.GsonBuilder()
                .setLenient()
                .create()

        // The scalars converter is registered first, so String and primitive bodies bypass Gson.
        // RxJava calls subscribe on the io scheduler by default.
        return Retrofit.Builder()
                .baseUrl(configuration.baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .client(okHttpClient)
                .build()
                .create(NinjaTurtlesApi::class.java)
    }
}
