/*
 * Serves charging-point group lookups through a Retrofit interface built once at construction,
 * with okhttpCallFactory as its transport. getChargingPointGroups passes its request through
 * unchanged. The base URL is read only at that point, so later changes in the holder are not seen.
 */
package com.norratia.incharge.core.network.retrofit

import app.network.api.ChargingPointGroupApi
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroupRequest
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Wraps one Retrofit client whose base URL comes from BaseUrlHolderThree.
 */
internal class ChargingPointGroupNetworkService(
        networkJson: Json,
        okhttpCallFactory: Call.Factory,
) : ChargingPointGroupApi {
    private val chargingPointAppApi: ChargingPointAppNetworkAPI =
            Retrofit.Builder()
                    .baseUrl(BaseUrlHolderThree.getApiBaseUrl())
                    .callFactory(okhttpCallFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(NetworkResponseAdapterFactory())
                    .addConverterFactory(
                            networkJson.asConverterFactory(
                                    "application/json".toMediaType(),
                            ),
                    )
                    .build()
                    .create(ChargingPointAppNetworkAPI::class.java)

    /**
     * The return type is inferred, so it follows whatever the interface method declares.
     */
    override suspend fun getChargingPointGroups(request: NetworkChargingPointGroupRequest) =
            chargingPointAppApi.getChargingPointGroups(request)

}
