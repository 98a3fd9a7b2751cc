package app.network.api;

import com.norratia.core.model.location.Coordinates;

import kotlin.coroutines.Continuation;

public interface LocationApi {
  /**
   * Coordinates are taken as strings, so callers choose the numeric formatting.
   */
  Object searchLocations(String latitude, String longitude,
                         Continuation continuation);

  Object searchLocationsNearby(String postcodeCity, String country,
                               Coordinates coordinates, Continuation continuation);
}
