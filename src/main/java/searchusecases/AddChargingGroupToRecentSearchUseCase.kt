package searchusecases

import com.norratia.core.datastore.local.RecentSearchLocalRepository
import com.norratia.core.model.search.MapSearchEntity

class AddChargingGroupToRecentSearchUseCase(private val recentSearchLocalRepository: RecentSearchLocalRepository) {

    suspend operator fun invoke(chargingGroup: MapSearchEntity.SearchChargingGroup) {
        recentSearchLocalRepository.addRecentChargingGroup(chargingGroup)
    }
}
