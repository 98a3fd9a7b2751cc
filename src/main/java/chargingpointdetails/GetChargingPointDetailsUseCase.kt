package chargingpointdetails

import app.mapping.toChargingPoint
import app.network.api.ChargingPointApi
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.incharge.core.network.model.chargingpoint.request.NetworkChargingPointDetailsRequest

/**
 * The details of one charging point by its uuid, or null when the server knows none.
 */
class GetChargingPointDetailsUseCase(private val network: ChargingPointApi) {

    suspend operator fun invoke(uuid: String): ChargingPointNew? =
        network.getChargingPointDetails(NetworkChargingPointDetailsRequest(listOf(uuid)))
            ?.firstOrNull()
            ?.toChargingPoint()
}
