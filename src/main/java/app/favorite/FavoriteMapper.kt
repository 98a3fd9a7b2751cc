package app.favorite

import app.charging.session.DatabaseFavoriteParams
import com.norratia.core.model.chargingpoint.PlugType
import com.norratia.core.model.favorite.FavoriteParams

object FavoriteMapper {
    /**
     * watts is written to both powerMin and powerMax. toEntity passes no databaseId.
     */
    fun toEntity(params: FavoriteParams) = DatabaseFavoriteParams(
        remoteId = params.remoteId,
        coordinates = params.coordinates,
        operator = params.operator,
        address = params.address,
        powerMin = params.watts,
        plugTypes = params.plugTypes,
        powerMax = params.watts
    )

    /**
     * watts is read back from powerMax, so only powerMax needs to survive storage.
     */
    fun toFavoriteParams(params: DatabaseFavoriteParams) = FavoriteParams(
        id = params.id,
        remoteId = params.remoteId,
        coordinates = params.coordinates,
        operator = params.operator,
        address = params.address,
        plugTypes = params.plugTypes.filterIsInstance<PlugType>().toSet(),
        watts = params.powerMax
    )
}
