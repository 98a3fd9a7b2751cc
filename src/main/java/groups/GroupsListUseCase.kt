package groups

import app.mapping.toChargingGroup
import app.mapping.toNetworkCategory
import app.network.api.ChargingPointGroupApi
import com.haroldadmin.cnradapter.NetworkResponse
import com.norratia.core.model.chargingpoint.ChargingStationCategory
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroup
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroupRequest
import mapmodel.oppositeAcross

/** The charging groups of a category in the area around [center] whose north-west corner is [corner]; none when the backend fails. */
class GroupsListUseCase(private val api: ChargingPointGroupApi) {
    suspend operator fun invoke(center: Coordinates, corner: Coordinates, category: ChargingStationCategory): List<ChargingGroupV2> {
        val request = NetworkChargingPointGroupRequest(arrayListOf(corner, corner.oppositeAcross(center)), category.toNetworkCategory())
        val response = api.getChargingPointGroups(request) as NetworkResponse<*, *>
        @Suppress("UNCHECKED_CAST")
        val groups = (response as? NetworkResponse.Success<*>)?.body as? List<NetworkChargingPointGroup> ?: return emptyList()
        return groups.map { it.toChargingGroup() }
    }
}
