package searchusecases

import app.mapping.toStructuredFormatting
import app.network.api.LocationApi
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.search.MapSearchEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Address search: the place suggestions for the query, biased to the given coordinates. A failed
 * or empty answer gives an empty list.
 */
class GetSearchAutocompleteSuggestionsUseCase(private val locationApi: LocationApi) {

    operator fun invoke(
        query: String,
        language: String,
        coordinates: Coordinates?
    ): Flow<List<MapSearchEntity>> = flow {
        val response = locationApi.searchLocationsNearby(query, language, coordinates)
        emit(
            response?.predictions.orEmpty().mapNotNull { prediction ->
                prediction.placeId?.let { placeId ->
                    MapSearchEntity.AddressSearchEntity(
                        placeId = placeId,
                        description = prediction.description ?: "",
                        distance = prediction.distanceMeters,
                        structuredFormatting = prediction.structuredFormatting.toStructuredFormatting()
                    )
                }
            }
        )
    }
}
