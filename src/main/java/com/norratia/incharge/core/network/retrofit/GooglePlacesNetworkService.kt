/*
 * Serves LocationApi from the Places web service through one client built at construction.
 * searchLocationsNearby asks for autocomplete predictions and searchLocations fetches one place's
 * details. Both unwrap the Retrofit Response with body(), so a non-2xx reply yields null rather
 * than an exception.
 */
package com.norratia.incharge.core.network.retrofit

import app.network.api.LocationApi
import com.google.gson.GsonBuilder
import com.norratia.core.model.location.Coordinates
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal class GooglePlacesNetworkService(
        networkJson: Json,
        okhttpCallFactory: Call.Factory,
) : LocationApi {

    // A run can point Places elsewhere with the system property places.baseUrl.
    private val baseUrl = System.getProperty("places.baseUrl") ?: "https://maps.googleapis.com/"
    /**
     * Retrofit rejects a base URL that has a path segment but no trailing slash, so a
     * places.baseUrl override needs that slash.
     */
    private val googleApi: GoogleNetworkApi =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callFactory(okhttpCallFactory)
                    .addConverterFactory(
                            GsonConverterFactory.create(
                                    GsonBuilder()
                                            .setLenient()
                                            .create(),
                            ),
                    )
                    .addConverterFactory(
                            networkJson.asConverterFactory(
                                    "application/json".toMediaType(),
                            ),
                    )
                    .build()
                    .create(GoogleNetworkApi::class.java)


    override suspend fun searchLocationsNearby(
            input: String,
            sessionToken: String,
            coordinates: Coordinates?
    ) = googleApi.getPlacesAutocomplete(
            input,
            sessionToken,
            coordinates?.let { "${it.latitude},${it.longitude}" },
    ).body()

    override suspend fun searchLocations(
        placeId: String,
        language: String,
    ) = googleApi.getPlacesDetails(placeId, language).body()?.result
}
