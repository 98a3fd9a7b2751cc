/*
 * Searches charging stations through the API and groups the returned charging points by station
 * into search groups, with the work run on the given dispatcher via flowOn. Each collection makes
 * one network call and emits a single list.
 */
package app.data.search

import app.network.api.ChargingPointApi
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.search.MapSearchEntity
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.mapping.toSearchChargingPoint

internal class ChargingPointSearchRepository(
    private val network: ChargingPointApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    fun searchStations(query: String, coordinates: Coordinates?): Flow<List<MapSearchEntity.SearchChargingGroup>> = flow {
        val searchRequest = NetworkChargingPointStationsListSearchRequest(query, coordinates)
        val chargingPointsList = network.searchChargingPointStations(
            searchRequest,
        )

        // LinkedHashMap keeps stations in the order their first charging point arrives, so points
        // for stations 7, 3, 7 give group 7 before group 3.
        val stationChargingPointMap: MutableMap<Long?, MutableList<NetworkChargingPointSearchTrace>> = LinkedHashMap()

        for (chargingPoint in chargingPointsList) {
            stationChargingPointMap.getOrPut(chargingPoint.stationId) { mutableListOf() }.add(chargingPoint)
        }

        // Charging points without a station id are left out of the result.
        val result = stationChargingPointMap.keys.filterNotNull().mapNotNull { stationId ->
            val chargingPoints = stationChargingPointMap[stationId]
                .orEmpty()
                .map { it.toSearchChargingPoint() }

            // A group's location is taken from its first charging point, and the empty check
            // guards that first() call.
            chargingPoints
                .takeIf { it.isNotEmpty() }
                ?.let { points ->
                    MapSearchEntity.SearchChargingGroup(
                        stationId,
                        points.first().location,
                        points
                    )
                }
        }
        // If the network call throws, the exception reaches the collector and nothing is emitted.
        emit(result)
    }
        .flowOn(coroutineDispatcher)
}
