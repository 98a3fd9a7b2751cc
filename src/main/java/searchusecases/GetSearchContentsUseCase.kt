package searchusecases

import app.data.search.ChargingPointSearchRepository
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.search.MapSearchEntity
import kotlinx.coroutines.flow.Flow

/**
 * Station search: the charging points matching the query, grouped by station.
 */
class GetSearchContentsUseCase internal constructor(
    private val chargingPointSearchRepository: ChargingPointSearchRepository
) {

    operator fun invoke(query: String, coordinates: Coordinates?): Flow<List<MapSearchEntity>> =
        chargingPointSearchRepository.searchStations(query, coordinates)
}
