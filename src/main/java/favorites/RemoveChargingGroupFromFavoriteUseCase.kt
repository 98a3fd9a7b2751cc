package favorites

import app.favorites.sync.FavoriteSync
import com.norratia.core.model.charginggroup.ChargingGroup

class RemoveChargingGroupFromFavoriteUseCase(private val favoriteSync: FavoriteSync) {

    suspend fun execute(chargingGroup: ChargingGroup): Boolean =
        favoriteSync.removeFavoriteForGroup(chargingGroup)
}
