package app.charging

import api.client.ChargingApi
import com.norratia.core.model.chargingpoint.ChargingPointNew
import io.reactivex.Single

/**
 * Loads charging points from the backend for the map and the charging location screens.
 */
class BackendClient(private val mobileBackendRepository: ChargingApi) {

    fun getChargingPointDetails(chargingPointUUID: String): Single<ChargingPointNew> =
        mobileBackendRepository.getChargingPointDetails(chargingPointUUID)
}
