package searchusecases

import com.norratia.core.datastore.local.RecentSearchLocalRepository
import com.norratia.core.model.search.MapSearchEntity
import kotlinx.coroutines.flow.Flow

class GetRecentSearchChargingGroupsUseCase(private val recentSearchLocalRepository: RecentSearchLocalRepository) {

    operator fun invoke(): Flow<List<MapSearchEntity.SearchChargingGroup>> =
        recentSearchLocalRepository.recentChargingGroupsFlow()
}
