/*
 * Implements ChargingPointApi over one Retrofit interface rooted at the BaseUrlHolderThree URL,
 * with no call adapter factory registered. Reads take a Retrofit Response and call body(), which
 * is null for non-2xx replies. List reads therefore fall back to an empty list, while the details
 * read can return null. Writes call execute() on a Call and report only whether the HTTP status
 * was in the 2xx range, so a server's error body is never read.
 */
package com.norratia.incharge.core.network.retrofit

import app.network.api.ChargingPointApi
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.chargingpoint.request.NetworkChargingPointDetailsRequest
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointDeleteRequest
import com.norratia.incharge.core.network.model.monitor.MonitorChargingPointPostRequest
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest
import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal class InchargeNetworkService(
    networkJson: Json,
    okhttpCallFactory: Call.Factory,
) : ChargingPointApi {

    private val inchargeApi: RetrofitInchargeNetworkApi =
        Retrofit.Builder()
            .baseUrl(BaseUrlHolderThree.getApiBaseUrl())
            .callFactory(okhttpCallFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(
                networkJson.asConverterFactory(
                    "application/json".toMediaType(),
                ),
            )
            .build()
            .create(RetrofitInchargeNetworkApi::class.java)

    override suspend fun getMonitoredChargingPointList() =
        inchargeApi.getMonitoredChargingPointList().body() ?: emptyList()

    override suspend fun getFavoriteChargingPointParamsList() =
        inchargeApi.getFavoriteChargingPointParamsList().body() ?: emptyList()

    override suspend fun getChargingPointDetails(request: NetworkChargingPointDetailsRequest) =
        inchargeApi.getChargingPoint(request).body()

    override suspend fun getFavoriteChargingPoints(): List<NetworkActiveChargingSession> {
        // Reads through getActiveSessions, and a reply with no body gives an empty list.
        return inchargeApi.getActiveSessions().execute().body() ?: emptyList()
    }

    /**
     * execute() throws IOException when the request cannot be completed, and this annotation
     * declares that for Java callers. A status such as 404 returns false instead of throwing.
     */
    @Throws(IOException::class)
    override suspend fun addMonitoredChargingPoint(request: MonitorChargingPointPostRequest): Boolean {
        return inchargeApi.addMonitoredChargingPoints(request).execute().isSuccessful
    }

    override suspend fun removeMonitoredChargingPoint(request: MonitorChargingPointDeleteRequest): Boolean {
        // Like adding, this returns true only for a 2xx status and throws IOException on transport
        // failure.
        return inchargeApi.removeMonitoredChargingPoints(request).execute().isSuccessful
    }

    override suspend fun addFavoriteChargingPoint(params: NetworkFavoriteParams): Boolean {
        return inchargeApi.addNewFavoriteParams(params).execute().isSuccessful
    }

    override suspend fun removeFavoriteChargingPoint(id: String): Boolean {
        // The id is sent as given, and the result is true only for a 2xx status.
        return inchargeApi.removeFavoriteParams(id).execute().isSuccessful
    }

    override suspend fun getClusters(request: NetworkClusterRequest) =
        inchargeApi.getChargingClusters(request).body() ?: emptyList()

    override suspend fun searchChargingPointStations(request: NetworkChargingPointStationsListSearchRequest) =
        inchargeApi.getChargingPointsSearch(request).body() ?: emptyList()
}
