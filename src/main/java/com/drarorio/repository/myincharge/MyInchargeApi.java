/*
 * Retrofit login call that sends the given Authorization header; Response<Void> keeps the status
 * and headers and drops the body.
 */
package com.drarorio.repository.myincharge;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MyInchargeApi {
    @POST("login")
    Single<Response<Void>> postLogin(@Header("Authorization") String auth);
}
