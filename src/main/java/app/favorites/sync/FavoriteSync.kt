package app.favorites.sync

import com.norratia.core.model.charginggroup.ChargingGroup
import kotlinx.coroutines.flow.Flow
import state.ChargingPointList

interface FavoriteSync {

    fun observeFavoriteSync(): Flow<ChargingPointList<ChargingGroup>>

    suspend fun isFavoriteGroup(chargingPoint: ChargingGroup): Boolean

    suspend fun addFavoriteGroup(chargingPoint: ChargingGroup): Boolean

    suspend fun removeFavoriteForGroup(group: ChargingGroup): Boolean
}
