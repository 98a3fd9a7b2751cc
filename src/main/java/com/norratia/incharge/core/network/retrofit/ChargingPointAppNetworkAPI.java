/*
 * Declares one suspend Retrofit call that posts a search request for charging point groups. The
 * NetworkResponse wrapper yields either the list of groups or an error case whose body is typed as
 * Object.
 */
package com.norratia.incharge.core.network.retrofit;

import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroupRequest;

import com.haroldadmin.cnradapter.NetworkResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface ChargingPointAppNetworkAPI {
    @POST("api/charging-points/charging_point_group/search")
    Object getChargingPointGroups(@Body NetworkChargingPointGroupRequest request, kotlin.coroutines.Continuation<? super NetworkResponse<java.util.List<com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroup>, Object>> continuation);
}
