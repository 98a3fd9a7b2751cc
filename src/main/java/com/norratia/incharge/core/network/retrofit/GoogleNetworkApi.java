/*
 * Declares suspend Retrofit calls for place autocomplete and place details. The fixed query
 * parameters sit in the path strings, and Retrofit appends the annotated parameters. Results come
 * wrapped in Response, so callers see the HTTP status.
 */
package com.norratia.incharge.core.network.retrofit;

import com.norratia.incharge.core.network.model.googleapi.NetworkPlacesAutocompleteDetailsResponse;
import com.norratia.incharge.core.network.model.googleapi.NetworkPlacesAutocompleteResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface GoogleNetworkApi {

    /**
     * Restricts results to one fixed latitude/longitude rectangle. The bias argument is sent as
     * the input text.
     */
    @GET("maps/api/place/autocomplete/json?sensor=true&types=geocode&locationrestriction=rectangle:35.929631,-25.022766|71.337139,32.014675&")
    Object getPlacesAutocomplete(
        @Query("input") String bias,
        @Query("language") String language,
        @Query("origin") String origin,
        kotlin.coroutines.Continuation<? super Response<NetworkPlacesAutocompleteResponse>> continuation
    );

    @GET("maps/api/place/details/json?sensor=true&types=geocode")
    Object getPlacesDetails(
        @Query("place_id") String placeId,
        @Query("language") String language,
        kotlin.coroutines.Continuation<? super Response<NetworkPlacesAutocompleteDetailsResponse>> continuation
    );
}
