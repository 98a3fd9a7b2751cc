/*
 * Converts favourites between the core and network forms, and derives a favourite from a charging
 * group.
 */
package app.mapping

import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.favorite.FavoriteParams
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams
import com.norratia.incharge.core.network.model.favorite.Power
import java.util.UUID

/**
 * Every call generates a fresh random id, so mapping the same favourite twice yields two different
 * ids. The single watts value fills both power bounds, and a null city is sent as an empty string.
 */
fun FavoriteParams.toNetworkFavoriteParams(): NetworkFavoriteParams = NetworkFavoriteParams(
    id = UUID.randomUUID().toString(),
    operator = this.operator,
    address = this.address,
    plugTypes = this.plugTypes.map { it.toNetworkPlugType() }.toSet(),
    power = Power(min = this.watts, max = this.watts),
    coordinates = this.coordinates.toNetworkCoordinates(),
    city = this.city ?: "",
)

/**
 * Reading power.max undoes the min and max duplication done in toNetworkFavoriteParams, and
 * favouriteId becomes remoteId.
 */
fun NetworkFavoriteParams.toFavoriteParams(): FavoriteParams = FavoriteParams(
    operator = this.operator,
    address = this.address,
    city = this.city,
    watts = this.power.max,
    coordinates = this.coordinates.toCoordinates(),
    plugTypes = this.plugTypes.map { it.toPlugType() }.toSet(),
    remoteId = this.favouriteId,
)

fun ChargingGroup.toFavoriteParamsFromGroup(): FavoriteParams = FavoriteParams(
    operator = this.operator,
    address = this.address,
    city = this.city,
    watts = this.powerLevel,
    coordinates = this.coordinates,
    plugTypes = this.plugTypes.sortedWith { left, right -> compareValues(left.name, right.name) }.toSet(),
)
