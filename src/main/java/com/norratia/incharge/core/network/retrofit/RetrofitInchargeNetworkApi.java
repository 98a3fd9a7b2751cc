/*
 * Declares endpoints for favourites, monitored charging points, active sessions, clusters and
 * charging point search. Most reads are suspend calls returning Response, so the caller gets both
 * status and body. Writes and the active-session lookup return a Call, which sends nothing until
 * it is executed or enqueued.
 */
package com.norratia.incharge.core.network.retrofit;

import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession;
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint;
import com.norratia.incharge.core.network.model.chargingpoint.request.NetworkChargingPointDetailsRequest;
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest;
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse;
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams;
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointDeleteRequest;
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest;
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace;
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface RetrofitInchargeNetworkApi {

    @GET("favourites")
    Object getFavoriteChargingPointParamsList(kotlin.coroutines.Continuation<? super Response<List<NetworkFavoriteParams>>> continuation);

    /**
     * A PUT adds a favourite, and removal addresses it by remoteId in the path.
     */
    @PUT("favourites")
    Call<Void> addNewFavoriteParams(@Body NetworkFavoriteParams preference);

    @DELETE("favourites/{remoteId}")
    Call<Void> removeFavoriteParams(@Path("remoteId") String id);

    /**
     * Monitored points mirror favourites: a GET reads them, a PUT adds them and a DELETE with a
     * body removes them.
     */
    @GET("charging_point/monitor")
    Object getMonitoredChargingPointList(kotlin.coroutines.Continuation<? super Response<List<NetworkMonitoredChargingPoint>>> continuation);

    @PUT("charging_point/monitor")
    Call<Void> addMonitoredChargingPoints(@Body MonitorChargingPointPostRequest requestParams);

    @HTTP(method = "DELETE", path = "charging_point/monitor", hasBody = true)
    Call<Void> removeMonitoredChargingPoints(@Body MonitorChargingPointDeleteRequest requestParams);

    @GET("api/active-sessions")
    Call<List<NetworkActiveChargingSession>> getActiveSessions();

    /**
     * The cluster, search and detail lookups all POST their criteria as the body and get back a
     * list.
     */
    @POST("charging_station/cluster")
    Object getChargingClusters(@Body NetworkClusterRequest requestParams,
            kotlin.coroutines.Continuation<? super Response<List<NetworkClusterResponse>>> continuation);

    @POST("api/charging-points/charging_point/search")
    Object getChargingPointsSearch(@Body NetworkChargingPointStationsListSearchRequest requestParams,
            kotlin.coroutines.Continuation<? super Response<List<NetworkChargingPointSearchTrace>>> continuation);

    @POST("api/charging-points/charging_points")
    Object getChargingPoint(@Body NetworkChargingPointDetailsRequest requestParams,
            kotlin.coroutines.Continuation<? super Response<List<NetworkChargingPoint>>> continuation);
}
