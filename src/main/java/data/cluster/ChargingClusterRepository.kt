/*
 * Fetches charging point clusters for the map rectangle between two corner coordinates and turns
 * the user's filter settings into one network request. Statuses, payment types and plug types are
 * built as lists from the filter and sent with the power range to ChargingPointApi.getClusters.
 * Each cluster in the response is then mapped to the domain cluster model, and the response order
 * is kept.
 */
package data.cluster

import app.mapping.toNetworkPlugType
import app.mapping.toChargingPointsCluster
import app.network.api.ChargingPointApi
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.filter.ChargingFilterParams
import com.norratia.core.model.location.Coordinates
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest

class ChargingClusterRepository(
    private val network: ChargingPointApi
) : ClusterRepository {

    override suspend fun fetchClusters(
        corner1: Coordinates,
        corner2: Coordinates,
        params: ChargingFilterParams
    ): List<ChargingPointsCluster> {
        val statuses: ArrayList<NetworkChargingPointStatus> = ArrayList()
        // AVAILABLE is always requested. When availableOnly is false, the occupied, unknown and
        // error statuses are added, giving four statuses in total.
        statuses.add(NetworkChargingPointStatus.AVAILABLE)

        if (!params.availableOnly) {
            statuses.addAll(
                listOf(
                    NetworkChargingPointStatus.OCCUPIED,
                    NetworkChargingPointStatus.UNKNOWN,
                    NetworkChargingPointStatus.ERROR
                )
            )
        }
        val paymentTypes: ArrayList<NetworkPaymentType> = ArrayList()
        // When remoteStartFromApp is false the list stays empty, but it is still sent as
        // remoteStartWith.
        if (params.remoteStartFromApp) {
            paymentTypes.addAll(
                listOf(
                    NetworkPaymentType.CHARGECARD,
                    NetworkPaymentType.ADYEN
                )
            )
        }

        // Without a plug type selection all plug types are requested
        val plugTypes: List<NetworkPlugType> =
            if (params.requiredPlugTypes.isEmpty()) {
                NetworkPlugType.values().toList()
            } else {
                // Each selected plug type is converted to its network form, in the order the
                // selection yields them.
                params.requiredPlugTypes.map { it.toNetworkPlugType() }.toList()
            }
        // The filter's minimum and maximum power are passed through unchanged.
        val power = NetworkClusterRequest.Power(
            powerMin = params.powerMin,
            powerMax = params.powerMax
        )

        return network.getClusters(
            NetworkClusterRequest(
                coordinates = listOf(corner1, corner2),
                power = power,
                connectorTypes = plugTypes,
                statusesList = statuses,
                remoteStartWith = paymentTypes,
                internalStationsOnly = params.internalStationsOnly
            )
        ).map {
            it.toChargingPointsCluster()
        }
    }
}
