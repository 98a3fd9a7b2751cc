/*
 * Declares suspend-style place lookups. searchLocations sends latitude and longitude as strings
 * and completes with a single autocomplete result. searchLocationsNearby combines postcode-city
 * and country text with Coordinates and completes with a full response.
 */
package app.network.api;

import com.norratia.core.model.location.Coordinates;
import com.norratia.incharge.core.network.model.googleapi.NetworkPlacesAutocompleteResponse;
import com.norratia.incharge.core.network.model.googleapi.NetworkPlacesAutocompleteResult;

import kotlin.coroutines.Continuation;

public interface LocationApi {
  Object searchLocations(String latitude, String longitude,
                         Continuation<? super NetworkPlacesAutocompleteResult> continuation);

  Object searchLocationsNearby(String postcodeCity, String country,
                               Coordinates coordinates, Continuation<? super NetworkPlacesAutocompleteResponse> continuation);
}
