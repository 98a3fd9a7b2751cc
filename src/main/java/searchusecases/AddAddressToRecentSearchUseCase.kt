package searchusecases

import com.norratia.core.datastore.local.RecentSearchLocalRepository
import com.norratia.core.model.search.MapSearchEntity

class AddAddressToRecentSearchUseCase(private val recentSearchLocalRepository: RecentSearchLocalRepository) {

    suspend operator fun invoke(address: MapSearchEntity.AddressSearchEntity) {
        recentSearchLocalRepository.addRecentAddress(address)
    }
}
