/*
 * Builds one Retrofit client for the payment endpoints from the caller's base URL and
 * OkHttpClient, and exposes the AdyenApi proxy created once in the constructor.
 */
package com.drarorio.network.adyen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AdyenWebService {
    private final String baseUrl;
    private final AdyenApi api;

    public AdyenWebService(String baseUrl, OkHttpClient okHttpClient) {
        this.baseUrl = baseUrl;
        // Lenient parsing makes Gson accept slightly malformed JSON instead of failing the
        // response.
        Gson gson = new GsonBuilder().setLenient().create();
        // The call adapter subscribes each Single from getApi() on the io scheduler. Retrofit
        // rejects a base URL whose path does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build();
        Object service = retrofit.create(AdyenApi.class);
        this.api = (AdyenApi) service;
    }

    public final AdyenApi getApi() {
        return this.api;
    }
}
