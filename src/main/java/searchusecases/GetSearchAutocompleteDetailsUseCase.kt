package searchusecases

import app.mapping.toLocation
import app.network.api.LocationApi
import com.norratia.core.model.location.Location

/**
 * The location of a chosen place suggestion, or null when the details cannot be had.
 */
class GetSearchAutocompleteDetailsUseCase(private val locationApi: LocationApi) {

    suspend operator fun invoke(placeId: String, language: String): Location? =
        locationApi.searchLocations(placeId, language)?.toLocation()
}
