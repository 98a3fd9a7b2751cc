package app.favorite

import app.charging.session.DatabaseFavoriteParams
import com.norratia.core.model.favorite.FavoriteParams

object FavoriteMapper {
    /**
     * watts is written to both watts and vermogen. toEntity passes no databaseId.
     */
    fun toEntity(params: FavoriteParams) = DatabaseFavoriteParams(
        remoteId = params.remoteId,
        coordinates = params.coordinates,
        operator = params.operator,
        address = params.address,
        watts = params.watts,
        plugTypes = params.plugTypes,
        vermogen = params.watts
    )

    /**
     * watts is read back from vermogen, not from watts, so only vermogen needs to survive storage.
     */
    fun toFavoriteParams(params: DatabaseFavoriteParams) = FavoriteParams(
        databaseId = params.databaseId,
        remoteId = params.remoteId,
        coordinates = params.coordinates,
        operator = params.operator,
        address = params.address,
        plugTypes = params.plugTypes,
        watts = params.vermogen
    )
}
