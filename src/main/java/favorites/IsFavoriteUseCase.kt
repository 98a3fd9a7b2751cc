package favorites

import app.favorites.sync.FavoriteSync
import com.norratia.core.model.charginggroup.ChargingGroup

class IsFavoriteUseCase(private val favoriteSync: FavoriteSync) {

    suspend fun execute(chargingGroup: ChargingGroup): Boolean =
        favoriteSync.isFavoriteGroup(chargingGroup)
}
