package domain.search.repository

import app.mapping.toLocation
import app.network.api.LocationApi
import com.drarorio.domain.model.search.SearchedEntity
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Places' details of a place reference as a searched address: its formatted address and position.
 */
class SearchedRepository(private val locationApi: LocationApi) {

    /** Fails when Places knows no such place. */
    fun getPlaceDetails(reference: String, language: String): Single<SearchedEntity> = Single.fromCallable {
        val place = runBlocking { locationApi.searchLocations(reference, language) }
            ?: throw IllegalStateException("No place $reference")
        SearchedEntity.fromAddress(reference, place.formattedAddress.orEmpty(), place.toLocation())
    }
}
