/*
 * Declares one suspending lookup: for two coordinates and a station category, loadStations
 * delivers its result through a Kotlin Continuation.
 */
package app.domain.stations;

import com.norratia.core.model.chargingpoint.ChargingStationCategory;
import com.norratia.core.model.location.Coordinates;

import kotlin.coroutines.Continuation;

public interface ChargingStationSource {
    Object loadStations(Coordinates from, Coordinates to, ChargingStationCategory category, Continuation completion);
}
